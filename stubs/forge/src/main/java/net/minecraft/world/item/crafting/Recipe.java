// Stand-in for Minecraft 1.20.1's Recipe (SRG names).
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    ItemStack m_5874_(C container, RegistryAccess registryAccess);
    boolean m_8004_(int width, int height);
    /**
     * Unlike Minecraft, which keeps crafting remainders, this default gives an empty stack for
     * every slot.
     */
    ItemStack m_8043_(RegistryAccess registryAccess);
    default NonNullList<ItemStack> m_7457_(C container) { return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_); }
    ResourceLocation m_6423_();
    RecipeSerializer<?> m_7707_();
    RecipeType<?> m_6671_();
}
