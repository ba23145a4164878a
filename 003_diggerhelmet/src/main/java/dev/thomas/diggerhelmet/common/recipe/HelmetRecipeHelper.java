package dev.thomas.diggerhelmet.common.recipe;

import dev.thomas.diggerhelmet.common.item.MetalType;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Item checks shared by the repair and upgrade recipes: repair materials and the tools that come
 * back damaged from the grid.
 */
public final class HelmetRecipeHelper
{
    private static final TagKey<Item> HAMMERS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "hammers"));
    private static final TagKey<Item> SHEARS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "shears"));
    private static final TagKey<Item> SCREWDRIVERS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/screwdrivers"));
    private static final TagKey<Item> LEATHER = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "leather"));

    private HelmetRecipeHelper()
    {
    }

    /**
     * The repair material of a helmet: leather for the base helmet (no metal), the metal's ingot
     * tag (forge:ingots/&lt;metal&gt;) otherwise, as in the JEI default recipes. Each call builds a
     * new tag ingredient.
     */
    @Nullable
    public static Ingredient getRepairIngredient(@Nullable MetalType metalType)
    {
        if (metalType == null)
            return Ingredient.m_204132_(LEATHER);
        return Ingredient.m_204132_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "ingots/" + metalType.getSerializedName())));
    }

    /**
     * True when the stack satisfies the required ingredient. With no known ingredient nothing
     * counts as repair material.
     */
    public static boolean isRepairMaterial(ItemStack stack, @Nullable Ingredient required, @Nullable MetalType metalType)
    {
        if (stack.m_41619_() || required == null)
            return false;
        return required.test(stack);
    }

    /**
     * Repair and upgrade tools: hammers, shears and screwdrivers.
     */
    public static boolean isToolItem(ItemStack stack)
    {
        return isHammer(stack) || stack.m_204117_(SHEARS) || isScrewdriver(stack);
    }

    /**
     * The crafting remainder of a tool: a copy with amount more damage, or EMPTY when that damage
     * reaches its maximum and breaks it. A tool that cannot take damage comes back unchanged.
     */
    public static ItemStack damageToolItem(ItemStack tool, int amount)
    {
        ItemStack result = tool.m_41777_();
        if (!result.m_41763_())
            return result;

        int newDamage = result.m_41773_() + amount;
        if (newDamage >= result.m_41776_())
            return ItemStack.f_41583_;

        result.m_41721_(newDamage);
        return result;
    }

    public static boolean isScrewdriver(ItemStack stack)
    {
        return stack.m_204117_(SCREWDRIVERS);
    }

    public static boolean isHammer(ItemStack stack)
    {
        return stack.m_204117_(HAMMERS);
    }
}
