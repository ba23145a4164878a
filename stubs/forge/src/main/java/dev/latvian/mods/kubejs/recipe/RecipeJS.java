// Stand-in for KubeJS 6's RecipeJS.
package dev.latvian.mods.kubejs.recipe;

import com.google.gson.JsonObject;

public class RecipeJS {
    public JsonObject json = new JsonObject();

    public <T> RecipeJS setValue(RecipeKey<T> key, T value) { json.add(key.name, new com.google.gson.Gson().toJsonTree(value)); return this; }
}
