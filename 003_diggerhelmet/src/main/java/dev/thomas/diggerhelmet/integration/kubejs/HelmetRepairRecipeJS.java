package dev.thomas.diggerhelmet.integration.kubejs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.RecipeJS;

/**
 * Script-side diggerhelmet:helmet_repair recipe. The schema only declares repairPercentage; the
 * pattern, key and category are written straight into the recipe JSON, in the same format the
 * serializer reads.
 */
public class HelmetRepairRecipeJS extends RecipeJS {

    /**
     * Rows of the crafting pattern, e.g. pattern(" C ", "RHT").
     */
    public HelmetRepairRecipeJS pattern(String... rows) {
        JsonArray array = new JsonArray();
        for (String row : rows) {
            array.add(row);
        }
        json.add("pattern", array);
        return this;
    }

    /**
     * Defines a key symbol. An id starting with '#' is an item tag, anything else an item id.
     */
    public HelmetRepairRecipeJS key(String symbol, String ingredient) {
        if (!json.has("key")) {
            json.add("key", new JsonObject());
        }
        JsonObject entry = new JsonObject();
        if (ingredient.startsWith("#")) {
            entry.addProperty("tag", ingredient.substring(1));
        } else {
            entry.addProperty("item", ingredient);
        }
        json.getAsJsonObject("key").add(symbol, entry);
        return this;
    }

    public HelmetRepairRecipeJS category(String category) {
        json.addProperty("category", category);
        return this;
    }
}
