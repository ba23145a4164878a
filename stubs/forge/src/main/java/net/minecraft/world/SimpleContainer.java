// Stand-in for Minecraft 1.20.1's SimpleContainer (SRG names).
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * setChanged is not overridden, so the listeners that Minecraft's SimpleContainer notifies do not
 * exist here.
 */
public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... stacks) { this(stacks.length); for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]); }
    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_()); m_6596_(); }
    @Override public String toString() { return items.toString(); }
}
