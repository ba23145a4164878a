/*
 * Converts between fluid stacks and the item stacks that represent them as ghost entries,
 * delegating creation and reading to PackageResourceTypes and the proxy check to
 * FluidProxyRegistry.
 */
package com.bravorio.fluidlogistics.compat.ghost;

import com.bravorio.fluidlogistics.api.packager.PackageResourceTypes;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public final class FluidGhostStacks {

    private FluidGhostStacks() {}

    public static ItemStack fromFluid(FluidStack fluid) {
        return PackageResourceTypes.createFluidKey(fluid);
    }

    public static boolean isFluidGhost(ItemStack stack) {
        return FluidProxyRegistry.isProxy(stack);
    }

    public static FluidStack getFluid(ItemStack stack) {
        // Stacks that are not fluid proxies give FluidStack.EMPTY instead of being read by
        // PackageResourceTypes.
        if (!isFluidGhost(stack))
            return FluidStack.EMPTY;
        return PackageResourceTypes.getFluid(stack);
    }
}
