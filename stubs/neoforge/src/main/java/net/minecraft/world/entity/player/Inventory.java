// Stand-in for Minecraft 1.21.1's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }
    private NonNullList<ItemStack> list(int[] slot) {
        if (slot[0] < items.size()) return items;
        slot[0] -= items.size();
        if (slot[0] < armor.size()) return armor;
        slot[0] -= armor.size();
        return offhand;
    }
    @Override public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty) && armor.stream().allMatch(ItemStack::isEmpty) && offhand.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { int[] s = {slot}; NonNullList<ItemStack> l = list(s); return s[0] < l.size() ? l.get(s[0]) : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { int[] s = {slot}; NonNullList<ItemStack> l = list(s); if (s[0] < l.size()) l.set(s[0], stack); }
    @Override public ItemStack removeItem(int slot, int amount) { ItemStack st = getItem(slot); return st.isEmpty() ? ItemStack.EMPTY : st.split(amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { ItemStack st = getItem(slot); setItem(slot, ItemStack.EMPTY); return st; }
    /**
     * Empty here; the game counts changes.
     */
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player p) { return p == player; }
    @Override public void clearContent() { items.clear(); armor.clear(); offhand.clear(); }

    public int getFreeSlot() { for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i; return -1; }
    /**
     * Fills matching stacks in slot order, then empty main slots; unlike the game, the selected
     * and offhand slots get no priority, damaged items and creative players get no special case,
     * and a partial fit still returns false.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(moved); stack.shrink(moved);
            }
        }
        while (!stack.isEmpty()) {
            int free = getFreeSlot();
            if (free < 0) return false;
            int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
            items.set(free, stack.copyWithCount(moved));
            stack.shrink(moved);
        }
        return true;
    }
    public void placeItemBackInInventory(ItemStack stack) {
        if (add(stack) || stack.isEmpty() || player.level() == null) return;
        player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack.copy()));
        stack.setCount(0);
    }
}
