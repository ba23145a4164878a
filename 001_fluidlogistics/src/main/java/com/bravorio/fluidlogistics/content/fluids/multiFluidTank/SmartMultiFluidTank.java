package com.bravorio.fluidlogistics.content.fluids.multiFluidTank;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * A tank of up to maxFluidTypes different fluids that share one capacity. Each fluid keeps its own
 * slot; a fluid equal in kind and components to a stored one joins that slot, and a slot that runs
 * dry is free for another fluid. The callback runs after every real change.
 */
public class SmartMultiFluidTank implements IFluidHandler {

    private final int capacity;
    private final FluidStack[] tanks;
    private final Consumer<SmartMultiFluidTank> onChange;

    public SmartMultiFluidTank(int capacity, int maxFluidTypes, Consumer<SmartMultiFluidTank> onChange) {
        this.capacity = capacity;
        this.tanks = new FluidStack[maxFluidTypes];
        this.onChange = onChange;
        Arrays.fill(tanks, FluidStack.EMPTY);
    }

    /**
     * Total amount over all slots.
     */
    public int getFluidAmount() {
        int total = 0;
        for (FluidStack tank : tanks) {
            total += tank.getAmount();
        }
        return total;
    }

    @Override
    public int getTanks() {
        return tanks.length;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return tanks[tank];
    }

    /**
     * What this slot could hold: its own amount plus the shared space left.
     */
    @Override
    public int getTankCapacity(int tank) {
        return capacity - getFluidAmount() + tanks[tank].getAmount();
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return tanks[tank].isEmpty() || FluidStack.isSameFluidSameComponents(tanks[tank], stack);
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty()) {
            return 0;
        }
        int slot = slotOf(resource);
        if (slot < 0) {
            // A new fluid needs a free slot; with every slot taken by other fluids nothing fits.
            for (int index = 0; index < tanks.length && slot < 0; index++) {
                if (tanks[index].isEmpty()) {
                    slot = index;
                }
            }
            if (slot < 0) {
                return 0;
            }
        }
        int filled = Math.min(resource.getAmount(), capacity - getFluidAmount());
        if (filled <= 0 || action.simulate()) {
            return Math.max(filled, 0);
        }
        if (tanks[slot].isEmpty()) {
            tanks[slot] = resource.copyWithAmount(filled);
        } else {
            tanks[slot].grow(filled);
        }
        onChange.accept(this);
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        int slot = resource.isEmpty() ? -1 : slotOf(resource);
        return slot < 0 ? FluidStack.EMPTY : drain(slot, resource.getAmount(), action);
    }

    /**
     * Drains from the first slot that holds fluid.
     */
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        for (int slot = 0; slot < tanks.length; slot++) {
            if (!tanks[slot].isEmpty()) {
                return drain(slot, maxDrain, action);
            }
        }
        return FluidStack.EMPTY;
    }

    private FluidStack drain(int slot, int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, tanks[slot].getAmount());
        if (drained <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack result = tanks[slot].copyWithAmount(drained);
        if (action.execute()) {
            tanks[slot].shrink(drained);
            if (tanks[slot].isEmpty()) {
                tanks[slot] = FluidStack.EMPTY;
            }
            onChange.accept(this);
        }
        return result;
    }

    /**
     * Empties every slot without running the callback.
     */
    public void resetTanks() {
        Arrays.fill(tanks, FluidStack.EMPTY);
    }

    /**
     * Writes one compound per slot under "0", "1", ...; an empty slot is an empty compound.
     */
    public Tag save(HolderLookup.Provider registries, CompoundTag tag) {
        for (int slot = 0; slot < tanks.length; slot++) {
            tag.put(Integer.toString(slot), tanks[slot].saveOptional(registries));
        }
        return tag;
    }

    private int slotOf(FluidStack fluid) {
        for (int slot = 0; slot < tanks.length; slot++) {
            if (!tanks[slot].isEmpty() && FluidStack.isSameFluidSameComponents(tanks[slot], fluid)) {
                return slot;
            }
        }
        return -1;
    }
}
