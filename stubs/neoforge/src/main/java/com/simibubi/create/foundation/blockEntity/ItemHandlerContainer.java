// Stand-in for Create 6's ItemHandlerContainer.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ItemHandlerContainer implements Container {
    protected final IItemHandlerModifiable inv;

    public ItemHandlerContainer(IItemHandlerModifiable inv) { this.inv = inv; }

    @Override
    public int getContainerSize() { return inv.getSlots(); }

    @Override
    public boolean isEmpty() {
        for (int slot = 0; slot < inv.getSlots(); slot++)
            if (!inv.getStackInSlot(slot).isEmpty()) return false;
        return true;
    }

    @Override
    public ItemStack getItem(int slot) { return inv.getStackInSlot(slot); }

    @Override
    public ItemStack removeItem(int slot, int amount) { return inv.extractItem(slot, amount, false); }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = inv.getStackInSlot(slot);
        inv.setStackInSlot(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) { inv.setStackInSlot(slot, stack); }

    @Override
    public int getMaxStackSize() { return inv.getSlots() == 0 ? 64 : inv.getSlotLimit(0); }

    @Override
    public void setChanged() {}

    @Override
    public boolean stillValid(Player player) { return true; }

    @Override
    public void clearContent() {
        for (int slot = 0; slot < inv.getSlots(); slot++) inv.setStackInSlot(slot, ItemStack.EMPTY);
    }
}
