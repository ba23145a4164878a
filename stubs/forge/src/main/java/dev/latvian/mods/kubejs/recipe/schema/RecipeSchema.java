// Stand-in for KubeJS 6's RecipeSchema.
package dev.latvian.mods.kubejs.recipe.schema;

import dev.latvian.mods.kubejs.recipe.*;
import java.util.function.Supplier;

public class RecipeSchema {
    public final Class<? extends RecipeJS> recipeType;
    public final Supplier<? extends RecipeJS> factory;
    public final RecipeKey<?>[] keys;

    public RecipeSchema(Class<? extends RecipeJS> recipeType, Supplier<? extends RecipeJS> factory, RecipeKey<?>... keys) {
        this.recipeType = recipeType; this.factory = factory; this.keys = keys;
    }
}
