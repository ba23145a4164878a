// Stand-in for KubeJS 6's RecipeJS: a script-side recipe that keeps its JSON.
package dev.latvian.mods.kubejs.recipe;

import com.google.gson.JsonObject;

public class RecipeJS {
    public JsonObject json = new JsonObject();
}
