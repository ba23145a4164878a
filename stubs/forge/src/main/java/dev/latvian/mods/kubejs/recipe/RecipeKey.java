// Stand-in for KubeJS 6's RecipeKey.
package dev.latvian.mods.kubejs.recipe;

import dev.latvian.mods.kubejs.recipe.component.NumberComponent;

public class RecipeKey<T> {
    public final NumberComponent<T> component;
    public final String name;
    public boolean optional;

    public RecipeKey(NumberComponent<T> component, String name) { this.component = component; this.name = name; }

    public RecipeKey<T> defaultOptional() { optional = true; return this; }
}
