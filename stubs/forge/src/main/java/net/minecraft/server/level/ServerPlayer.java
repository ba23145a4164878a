// Stand-in for Minecraft 1.20.1's ServerPlayer (SRG names).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int containerCounter;
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); this.server = server; }
    @Override public MinecraftServer m_20194_() { return server; }
    public int m_9217_() { containerCounter = containerCounter % 100 + 1; return containerCounter; }
}
