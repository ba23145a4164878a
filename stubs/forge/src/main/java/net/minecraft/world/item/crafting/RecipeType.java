// Stand-in for Minecraft 1.20.1's RecipeType (SRG names).
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting");
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) {
        RecipeType<T> type = new RecipeType<>() { public String toString() { return id; } };
        return BuiltInRegistries.RECIPE_TYPE.register(new ResourceLocation(id), type);
    }
}
