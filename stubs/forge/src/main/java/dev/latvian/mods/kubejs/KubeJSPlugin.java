// Stand-in for KubeJS 6's KubeJSPlugin.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;

public class KubeJSPlugin {
    public void registerRecipeSchemas(RegisterRecipeSchemasEvent event) {}
}
