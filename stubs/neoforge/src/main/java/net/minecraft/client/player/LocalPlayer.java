// Stand-in for Minecraft 1.21.1's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/**
 * The game's LocalPlayer constructor also takes the client, connection, stats and recipe book.
 */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) { super(level); }
}
