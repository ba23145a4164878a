// Stand-in for Create 6's ItemHelper.
package com.simibubi.create.foundation.item;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.IItemHandler;

public final class ItemHelper {
    private ItemHelper() {}

    public static int calcRedstoneFromInventory(IItemHandler inv) {
        if (inv == null || inv.getSlots() == 0) return 0;
        float fill = 0;
        boolean any = false;
        for (int slot = 0; slot < inv.getSlots(); slot++) {
            ItemStack stack = inv.getStackInSlot(slot);
            if (stack.isEmpty()) continue;
            fill += stack.getCount() / (float) Math.min(inv.getSlotLimit(slot), stack.getMaxStackSize());
            any = true;
        }
        return Mth.floor(fill / inv.getSlots() * 14) + (any ? 1 : 0);
    }

    public static void dropContents(Level level, BlockPos pos, IItemHandler inv) {
        for (int slot = 0; slot < inv.getSlots(); slot++)
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), inv.getStackInSlot(slot).copy());
    }
}
