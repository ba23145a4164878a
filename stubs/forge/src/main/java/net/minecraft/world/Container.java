// Stand-in for Minecraft 1.20.1's Container (SRG names).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default ItemStack m_7407_(int slot, int count) { ItemStack s = m_8020_(slot); if (s.m_41619_() || count <= 0) return ItemStack.f_41583_; ItemStack r = s.m_41620_(count); if (s.m_41619_()) m_6836_(slot, ItemStack.f_41583_); m_6596_(); return r; }
    default ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return s; }
    default int m_6893_() { return 64; }
    default void m_6596_() {}
    default boolean m_6542_(Player player) { return true; }
}
