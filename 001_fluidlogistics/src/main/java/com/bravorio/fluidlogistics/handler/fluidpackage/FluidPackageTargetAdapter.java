/*
 * Defines a check pairing a block entity with its fluid handler, plus a test of whether listed
 * fluids fit.
 */
package com.bravorio.fluidlogistics.handler.fluidpackage;

import java.util.List;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public interface FluidPackageTargetAdapter {

    boolean matches(BlockEntity blockEntity, IFluidHandler fluidHandler);

    /**
     * Returns one answer for the whole list rather than one per fluid.
     */
    boolean canAcceptAll(BlockEntity blockEntity, IFluidHandler fluidHandler, List<FluidStack> fluids);
}
