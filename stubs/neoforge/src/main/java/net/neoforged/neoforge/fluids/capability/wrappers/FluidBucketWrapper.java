// Stand-in for NeoForge's FluidBucketWrapper.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) { this.container = container; }

    public ItemStack getContainer() { return container; }
    public int getTanks() { return 1; }
    /**
     * Milk buckets give EMPTY here, while NeoForge reports its milk fluid for them once that fluid
     * is registered.
     */
    public FluidStack getFluidInTank(int tank) { return container.getItem() instanceof BucketItem b ? new FluidStack(b.content, 1000) : FluidStack.EMPTY; }
    public int getTankCapacity(int tank) { return 1000; }
    public boolean isFluidValid(int tank, FluidStack stack) { return true; }
    public int fill(FluidStack in, FluidAction action) {
        for (Item i : BuiltInRegistries.ITEM) if (i instanceof BucketItem b && b.content == in.getFluid() && in.getAmount() >= 1000 && container.is(Items.BUCKET) && container.getCount() == 1) {
            if (action.execute()) container = new ItemStack(i);
            return 1000;
        }
        return 0;
    }
    public FluidStack drain(FluidStack out, FluidAction action) { return FluidStack.isSameFluid(out, getFluidInTank(0)) ? drain(out.getAmount(), action) : FluidStack.EMPTY; }
    public FluidStack drain(int max, FluidAction action) {
        FluidStack fluid = getFluidInTank(0);
        if (container.getCount() != 1 || max < 1000 || fluid.isEmpty()) return FluidStack.EMPTY;
        if (action.execute()) container = new ItemStack(Items.BUCKET);
        return fluid;
    }
}
