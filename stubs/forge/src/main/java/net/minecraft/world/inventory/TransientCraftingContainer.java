// Stand-in for Minecraft 1.20.1's TransientCraftingContainer (SRG names).
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items; private final int width, height; private final AbstractContainerMenu menu;
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { this.menu = menu; this.width = width; this.height = height; items = NonNullList.m_122780_(width * height, ItemStack.f_41583_); }
    public int m_39347_() { return width; }
    public int m_39346_() { return height; }
    public List<ItemStack> m_280657_() { return List.copyOf(items); }
    public int m_6643_() { return items.size(); }
    /**
     * A negative slot gives the empty stack here, while the game checks only the upper bound, so
     * its list throws.
     */
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); changed(); }
    @Override public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); items.set(slot, ItemStack.f_41583_); return s; }
    private void changed() { if (menu != null) menu.m_6199_(this); }
}
