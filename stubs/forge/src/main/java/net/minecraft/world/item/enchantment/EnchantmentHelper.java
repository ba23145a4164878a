// Stand-in for Minecraft 1.20.1's EnchantmentHelper (SRG names): a stack's enchantments are the entries of its
// "Enchantments" list, each with an id and a level.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean m_44920_(ItemStack stack) {
        if (!stack.m_41782_()) return false;
        for (Tag t : stack.m_41783_().m_128437_("Enchantments", Tag.TAG_COMPOUND))
            if ("minecraft:binding_curse".equals(((CompoundTag) t).m_128461_("id")) && ((CompoundTag) t).m_128451_("lvl") > 0) return true;
        return false;
    }
}
