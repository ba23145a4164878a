package com.bravorio.fluidlogistics.content.equipment.handPointer.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/**
 * Server-side check that a pointer request comes from a player who could touch the block
 * themselves.
 */
final class HandPointerInteractionGuard {

    private HandPointerInteractionGuard() {
    }

    /**
     * Spectators, dead players, unloaded positions and blocks out of reach (with one block of
     * slack for latency) are refused.
     */
    static boolean canUseHandPointer(ServerPlayer player, BlockPos pos) {
        return player.isAlive()
            && !player.isSpectator()
            && player.level().isLoaded(pos)
            && player.canInteractWithBlock(pos, 1.0);
    }
}
