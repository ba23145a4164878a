// Stand-in for JEI's RecipeType: identifies one kind of recipe shown in JEI (id and recipe class).
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {}
