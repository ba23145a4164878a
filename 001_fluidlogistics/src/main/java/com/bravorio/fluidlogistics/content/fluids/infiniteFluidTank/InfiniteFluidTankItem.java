package com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Item form of the infinite fluid tank. The fluid it has gathered so far is kept in the stack's
 * custom data under "Fluid".
 */
public class InfiniteFluidTankItem extends Item {

    private static final String FLUID_TAG = "Fluid";

    public InfiniteFluidTankItem(Properties properties) {
        super(properties);
    }

    /**
     * Reading the fluid needs the registries, because the stored fluid id and components are
     * resolved through them. Missing or unreadable data gives FluidStack.EMPTY.
     */
    public static FluidStack getContainedFluid(ItemStack stack, HolderLookup.Provider registries) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) {
            return FluidStack.EMPTY;
        }
        return FluidStack.parseOptional(registries, data.copyTag().getCompound(FLUID_TAG));
    }
}
