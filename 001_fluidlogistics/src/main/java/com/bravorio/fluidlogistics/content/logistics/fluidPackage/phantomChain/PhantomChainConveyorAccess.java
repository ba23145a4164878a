/*
 * Lets callers read and set a per-connection phantom flag on a chain conveyor, keyed by the
 * connection's destination position.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage.phantomChain;

import net.minecraft.core.BlockPos;

public interface PhantomChainConveyorAccess {
    boolean fluidlogistics$isPhantomConnection(BlockPos toPos);

    void fluidlogistics$setPhantomConnection(BlockPos toPos, boolean value);
}
