// Stand-in for Minecraft 1.20.1's Container (SRG names).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return s; }
    default int m_6893_() { return 64; }
    /**
     * Does nothing by default here, where Minecraft leaves it abstract.
     */
    default void m_6596_() {}
}
