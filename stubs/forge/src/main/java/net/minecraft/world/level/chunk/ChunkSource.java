// Stand-in for Minecraft 1.20.1's ChunkSource (SRG names).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.lighting.LevelLightEngine;

public class ChunkSource {
    private final LevelLightEngine lightEngine;
    public ChunkSource(LevelLightEngine lightEngine) { this.lightEngine = lightEngine; }
    /**
     * Returns the engine passed to the constructor; Minecraft declares this method abstract.
     */
    public LevelLightEngine m_7827_() { return lightEngine; }
}
