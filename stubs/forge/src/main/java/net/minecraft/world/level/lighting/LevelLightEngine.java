// Stand-in for Minecraft 1.20.1's LevelLightEngine (SRG names).
package net.minecraft.world.level.lighting;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelLightEngine {
    /**
     * Block light only; Minecraft's engine also keeps a sky light engine.
     */
    public final BlockLightEngine blockEngine;
    private final Set<BlockPos> pending = new LinkedHashSet<>();
    public LevelLightEngine(BlockGetter level) { blockEngine = new BlockLightEngine(level); }
    public void m_7174_(BlockPos pos) { pending.add(pos); }
    public int m_9323_() { int n = pending.size(); for (BlockPos pos : new ArrayList<>(pending)) blockEngine.m_7174_(pos); pending.clear(); return n; }
}
