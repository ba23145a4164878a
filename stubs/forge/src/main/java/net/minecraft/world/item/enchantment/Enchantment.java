// Stand-in for Minecraft 1.20.1's Enchantment (SRG names).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public boolean m_6081_(ItemStack stack) { return stack.m_41720_().m_8120_(stack); }
}
