/*
 * Picks the fluid to show for an item stack: a fluid proxy's own fluid first, then a compressed
 * tank's fluid, otherwise FluidStack.EMPTY.
 */
package com.bravorio.fluidlogistics.foundation.fluid;

import com.bravorio.fluidlogistics.content.logistics.fluidPackage.CompressedTankItem;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public final class FluidDisplayHelper {

    private FluidDisplayHelper() {
    }

    public static FluidStack getDisplayFluid(ItemStack stack) {
        // The proxy check comes first, so a stack that is both a proxy and a tank shows the
        // proxy's fluid.
        if (FluidProxyRegistry.isProxy(stack)) {
            return FluidProxyRegistry.getFluid(stack);
        }

        return CompressedTankItem.isFluidStack(stack) ? CompressedTankItem.getFluid(stack) : FluidStack.EMPTY;
    }
}
