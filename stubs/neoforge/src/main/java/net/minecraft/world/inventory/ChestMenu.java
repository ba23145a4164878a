// Stand-in for Minecraft 1.21.1's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        this.container = container;
        this.containerRows = rows;
        // Unlike Minecraft, which rejects a container with fewer than rows × 9 slots, this stub
        // never checks the container's size.
        container.startOpen(playerInventory.player);
        for (int r = 0; r < rows; r++) for (int c = 0; c < 9; c++) addSlot(new Slot(container, c + r * 9, 8 + c * 18, 18 + r * 18));
        int y = (rows - 4) * 18;
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) addSlot(new Slot(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + y));
        for (int c = 0; c < 9; c++) addSlot(new Slot(playerInventory, c, 8 + c * 18, 161 + y));
    }

    @Override public boolean stillValid(Player player) { return container.stillValid(player); }
    @Override public void removed(Player player) { super.removed(player); container.stopOpen(player); }

    @Override public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int containerSlots = containerRows * 9;
        if (index < containerSlots ? !moveItemStackTo(stack, containerSlots, slots.size(), true) : !moveItemStackTo(stack, 0, containerSlots, false)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY); else slot.setChanged();
        return original;
    }
}
