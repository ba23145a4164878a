package com.bravorio.fluidlogistics.content.equipment.handPointer.client;

import com.bravorio.fluidlogistics.content.equipment.handPointer.network.HandPointerNetworkStatusPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client side of the pointer's network status request.
 */
@OnlyIn(Dist.CLIENT)
public final class LogisticsSelectionHandler {

    private LogisticsSelectionHandler() {
    }

    /**
     * Shows the reply above the hotbar: the number of loaded links, and where the first unloaded
     * link is when there is one.
     */
    public static void receiveNetworkStatus(HandPointerNetworkStatusPacket.Response response) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }
        GlobalPos unloaded = response.unloadedLink();
        Component message = unloaded == null
            ? Component.translatable("fluidlogistics.hand_pointer.network_status", response.loadedLinks())
            : Component.translatable("fluidlogistics.hand_pointer.network_status.unloaded", response.loadedLinks(),
                unloaded.pos().getX(), unloaded.pos().getY(), unloaded.pos().getZ(),
                unloaded.dimension().location().toString());
        player.displayClientMessage(message, true);
    }
}
