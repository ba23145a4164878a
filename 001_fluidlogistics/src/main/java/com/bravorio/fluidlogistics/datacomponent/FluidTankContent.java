package com.bravorio.fluidlogistics.datacomponent;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * A fluid held in a data component. FluidStack is mutable and has no value equality, so the stack
 * is copied on the way in and out and equality compares fluid, components and amount.
 */
public record FluidTankContent(FluidStack fluid) {

    public static final Codec<FluidTankContent> CODEC =
        FluidStack.OPTIONAL_CODEC.xmap(FluidTankContent::new, FluidTankContent::fluid);

    public static final StreamCodec<RegistryFriendlyByteBuf, FluidTankContent> STREAM_CODEC =
        FluidStack.OPTIONAL_STREAM_CODEC.map(FluidTankContent::new, FluidTankContent::fluid);

    public FluidTankContent {
        fluid = fluid.copy();
    }

    @Override
    public FluidStack fluid() {
        return fluid.copy();
    }

    public boolean isEmpty() {
        return fluid.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FluidTankContent content && FluidStack.matches(fluid, content.fluid);
    }

    @Override
    public int hashCode() {
        return 31 * FluidStack.hashFluidAndComponents(fluid) + fluid.getAmount();
    }
}
