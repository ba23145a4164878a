// Stand-in for KubeJS 6's KubeJSPlugin: a plugin base class whose hooks do nothing unless overridden.
package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;

public class KubeJSPlugin {
    public void registerRecipeSchemas(RegisterRecipeSchemasEvent event) {}
}
