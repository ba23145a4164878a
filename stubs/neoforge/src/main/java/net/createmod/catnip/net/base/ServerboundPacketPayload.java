// Stand-in for Catnip's ServerboundPacketPayload: a payload handled on the server with the sending player.
package net.createmod.catnip.net.base;

import net.minecraft.server.level.ServerPlayer;

public interface ServerboundPacketPayload extends BasePacketPayload {
    void handle(ServerPlayer player);
}
