// Stand-in for KubeJS 6's NumberComponent.
package dev.latvian.mods.kubejs.recipe.component;

import dev.latvian.mods.kubejs.recipe.RecipeKey;

public class NumberComponent<T> {
    public static final NumberComponent<Float> FLOAT = new NumberComponent<>(Float.class);
    public final Class<T> type;

    public NumberComponent(Class<T> type) { this.type = type; }

    public RecipeKey<T> key(String name) { return new RecipeKey<>(this, name); }
}
