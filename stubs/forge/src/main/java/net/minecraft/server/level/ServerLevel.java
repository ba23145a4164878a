// Stand-in for Minecraft 1.20.1's ServerLevel (SRG names).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server; private final long seed;
    public ServerLevel(MinecraftServer server, long seed) { super(false); this.server = server; this.seed = seed; }
    @Override public MinecraftServer m_7654_() { return server; }
    /**
     * Returns the seed given to the constructor, whereas the game reads it from the server's world
     * options.
     */
    @Override public long m_7328_() { return seed; }
}
