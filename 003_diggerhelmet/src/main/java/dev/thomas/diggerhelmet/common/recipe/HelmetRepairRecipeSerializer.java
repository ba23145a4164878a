package dev.thomas.diggerhelmet.common.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.thomas.diggerhelmet.DiggerHelmet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Serializer for universal helmet repair recipes that support all metal types.
 * Supports both JSON parsing and network synchronization.
 * <p>
 * Supports two JSON formats:
 * <ul>
 *   <li>with "pattern" and "key": a data-driven pattern recipe</li>
 *   <li>without them: a recipe that uses the legacy layout</li>
 * </ul>
 * Both accept an optional "category" and "repairPercentage" (default 0.75).
 */
public class HelmetRepairRecipeSerializer implements RecipeSerializer<HelmetRepairRecipe>
{
    /**
     * Both formats keep the optional "category" and "repairPercentage". No range check is made on
     * the percentage here.
     */
    @Override
    public HelmetRepairRecipe m_6729_(ResourceLocation recipeId, JsonObject json)
    {
        // Parse category (for recipe book organization)
        var category = parseCategory(json);
        
        // Parse repair percentage (default 0.75 = 75% repair)
        float repairPercentage = json.has("repairPercentage") 
            ? json.get("repairPercentage").getAsFloat() 
            : 0.75f;
        
        // Check for pattern-based (data-driven) recipe
        if (json.has("pattern") && json.has("key"))
        {
            java.util.List<String> pattern = readPattern(json.getAsJsonArray("pattern"));
            java.util.Map<Character, Ingredient> key = readKey(json.getAsJsonObject("key"));
            
            // Validate pattern structure
            validatePattern(recipeId, pattern, key);
            
            // The constructor works out width and height from the pattern, so they are never
            // stored in JSON or sent over the network.
            return new HelmetRepairRecipe(recipeId, category, pattern, key, repairPercentage);
        }
        
        // Fallback: create recipe without pattern (will use matchesLegacy())
        DiggerHelmet.LOGGER.debug("Loading universal helmet repair recipe {} without pattern (will use matchesLegacy)", recipeId);
        return new HelmetRepairRecipe(recipeId, category, null, null, repairPercentage);
    }
    
    /**
     * Reads a pattern (array of strings) from JSON.
     * 
     * @param patternArray the JSON array of pattern rows
     * @return the pattern as a list of strings
     */
    private java.util.List<String> readPattern(JsonArray patternArray)
    {
        java.util.List<String> pattern = new java.util.ArrayList<>();
        
        for (JsonElement element : patternArray)
        {
            pattern.add(element.getAsString());
        }
        
        return pattern;
    }
    
    /**
     * Reads a key (map of character to ingredient) from JSON.
     * 
     * @param keyObject the JSON object containing key symbol definitions
     * @return the key as a map of character to ingredient
     */
    private java.util.Map<Character, Ingredient> readKey(JsonObject keyObject)
    {
        java.util.Map<Character, Ingredient> key = new java.util.HashMap<>();
        
        for (java.util.Map.Entry<String, JsonElement> entry : keyObject.entrySet())
        {
            // Matching looks symbols up as single chars, so longer names could never match. They
            // are rejected here, and the whole recipe fails to load.
            if (entry.getKey().length() != 1)
            {
                throw new IllegalArgumentException(
                    "Key symbols must be exactly 1 character long, found: " + entry.getKey());
            }
            
            char symbol = entry.getKey().charAt(0);
            Ingredient ingredient = Ingredient.m_43917_(entry.getValue());
            key.put(symbol, ingredient);
        }
        
        return key;
    }

    private static net.minecraft.world.item.crafting.CraftingBookCategory parseCategory(JsonObject json)
    {
        // A missing or unknown category name falls back to MISC without any error.
        String name = json.has("category") ? json.get("category").getAsString() : net.minecraft.world.item.crafting.CraftingBookCategory.MISC.m_7912_();
        for (net.minecraft.world.item.crafting.CraftingBookCategory c : net.minecraft.world.item.crafting.CraftingBookCategory.values())
        {
            if (c.m_7912_().equals(name))
                return c;
        }
        return net.minecraft.world.item.crafting.CraftingBookCategory.MISC;
    }
    
    /**
     * Validates that the pattern structure matches the expected requirements.
     * 
     * @param recipeId the recipe ID for error messages
     * @param pattern the pattern to validate
     * @param key the key to validate
     */
    private void validatePattern(ResourceLocation recipeId, java.util.List<String> pattern, java.util.Map<Character, Ingredient> key)
    {
        // Use the shared validation logic
        RecipePatternMatcher.validatePattern(recipeId, pattern, key);
        
        // Recipe-specific logging
        DiggerHelmet.LOGGER.debug("Validated pattern recipe {}: {}x{} grid", recipeId, pattern.get(0).length(), pattern.size());
    }

    @Override
    public HelmetRepairRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer)
    {
        // Fields are read in the same order m_6178_ writes them: category, pattern flag, then
        // pattern and key if present, then percentage. Any change must be made to both methods
        // together.
        var category = buffer.m_130066_(net.minecraft.world.item.crafting.CraftingBookCategory.class);
        
        // Read whether this is a pattern-based recipe
        boolean hasPattern = buffer.readBoolean();
        
        if (hasPattern)
        {
            java.util.List<String> pattern = readPatternFromNetwork(buffer);
            java.util.Map<Character, Ingredient> key = readKeyFromNetwork(buffer);
            // The percentage comes after the pattern and key, matching the write order. Reading it
            // before them would misread the whole buffer.
            float repairPercentage = buffer.readFloat();
            return new HelmetRepairRecipe(recipeId, category, pattern, key, repairPercentage);
        }
        
        float repairPercentage = buffer.readFloat();
        return new HelmetRepairRecipe(recipeId, category, null, null, repairPercentage);
    }
    
    /**
     * Reads a pattern from the network buffer.
     * 
     * @param buffer the buffer to read from
     * @return the pattern as a list of strings
     */
    private java.util.List<String> readPatternFromNetwork(FriendlyByteBuf buffer)
    {
        int size = buffer.m_130242_();
        // The count comes from writePatternToNetwork, so the list can be sized in advance.
        java.util.List<String> pattern = new java.util.ArrayList<>(size);
        
        for (int i = 0; i < size; i++)
        {
            pattern.add(buffer.m_130277_());
        }
        
        return pattern;
    }
    
    /**
     * Reads a key from the network buffer.
     * 
     * @param buffer the buffer to read from
     * @return the key as a map of character to ingredient
     */
    private java.util.Map<Character, Ingredient> readKeyFromNetwork(FriendlyByteBuf buffer)
    {
        int size = buffer.m_130242_();
        java.util.Map<Character, Ingredient> key = new java.util.HashMap<>(size);
        
        for (int i = 0; i < size; i++)
        {
            // Key entries arrive in HashMap iteration order. The order does not matter because
            // they are rebuilt into a map.
            char symbol = buffer.readChar();
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            key.put(symbol, ingredient);
        }
        
        return key;
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, HelmetRepairRecipe recipe)
    {
        buffer.m_130068_(recipe.m_245232_());
        
        // Write whether this is a pattern-based recipe
        java.util.List<String> pattern = recipe.getPattern();
        java.util.Map<Character, Ingredient> key = recipe.getKey();
        // This uses the same rule as matches. A recipe with only one of pattern or key is sent as
        // legacy and comes back with both null.
        boolean hasPattern = pattern != null && key != null;
        
        buffer.writeBoolean(hasPattern);
        
        if (hasPattern)
        {
            writePatternToNetwork(buffer, pattern);
            writeKeyToNetwork(buffer, key);
        }
        
        // Written in both cases, as the last field.
        buffer.writeFloat(recipe.getRepairPercentage());
    }
    
    /**
     * Writes a pattern to the network buffer.
     * 
     * @param buffer the buffer to write to
     * @param pattern the pattern to write
     */
    private void writePatternToNetwork(FriendlyByteBuf buffer, java.util.List<String> pattern)
    {
        buffer.m_130130_(pattern.size());
        
        for (String row : pattern)
        {
            buffer.m_130070_(row);
        }
    }
    
    /**
     * Writes a key to the network buffer.
     * 
     * @param buffer the buffer to write to
     * @param key the key to write
     */
    private void writeKeyToNetwork(FriendlyByteBuf buffer, java.util.Map<Character, Ingredient> key)
    {
        buffer.m_130130_(key.size());
        
        for (java.util.Map.Entry<Character, Ingredient> entry : key.entrySet())
        {
            buffer.writeChar(entry.getKey());
            entry.getValue().m_43923_(buffer);
        }
    }
}
