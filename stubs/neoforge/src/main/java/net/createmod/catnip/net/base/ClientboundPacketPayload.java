// Stand-in for Catnip's ClientboundPacketPayload: a payload handled on the client with the local player.
package net.createmod.catnip.net.base;

import net.minecraft.client.player.LocalPlayer;

public interface ClientboundPacketPayload extends BasePacketPayload {
    void handle(LocalPlayer player);
}
