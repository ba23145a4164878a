package dev.thomas.diggerhelmet.common.recipe;

import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Shaped matching and load-time validation for pattern-based helmet recipes.
 * <p>
 * A pattern is a list of rows; ' ' is an empty cell and every other symbol names an ingredient
 * in the key. The pattern may sit at any offset of the grid, and every cell outside it must be
 * empty. Patterns are not mirrored.
 */
public final class RecipePatternMatcher
{
    private RecipePatternMatcher()
    {
    }

    /**
     * Tries the width x height pattern at every offset where it fits inside the grid.
     */
    public static boolean matchesPattern(CraftingContainer container, List<String> pattern, Map<Character, Ingredient> key, int width, int height)
    {
        int gridWidth = container.m_39347_();
        int gridHeight = container.m_39346_();

        // A pattern larger than the grid can never fit, and an empty one matches nothing.
        if (width <= 0 || height <= 0 || width > gridWidth || height > gridHeight)
            return false;

        for (int xOffset = 0; xOffset <= gridWidth - width; xOffset++)
        {
            for (int yOffset = 0; yOffset <= gridHeight - height; yOffset++)
            {
                if (matchesAt(container, pattern, key, width, height, xOffset, yOffset))
                    return true;
            }
        }

        return false;
    }

    /**
     * Checks every grid cell: cells under a pattern symbol must satisfy its ingredient, all other
     * cells (spaces and cells outside the pattern) must be empty.
     */
    private static boolean matchesAt(CraftingContainer container, List<String> pattern, Map<Character, Ingredient> key,
                                     int width, int height, int xOffset, int yOffset)
    {
        int gridWidth = container.m_39347_();
        int gridHeight = container.m_39346_();

        for (int y = 0; y < gridHeight; y++)
        {
            for (int x = 0; x < gridWidth; x++)
            {
                int px = x - xOffset;
                int py = y - yOffset;
                char symbol = ' ';
                if (px >= 0 && py >= 0 && px < width && py < height && px < pattern.get(py).length())
                    symbol = pattern.get(py).charAt(px);

                // Slots are indexed row-major, row * width + column, as in the legacy layout check.
                ItemStack stack = container.m_8020_(y * gridWidth + x);

                if (symbol == ' ')
                {
                    if (!stack.m_41619_())
                        return false;
                }
                else
                {
                    Ingredient ingredient = key.get(symbol);
                    if (ingredient == null || stack.m_41619_() || !ingredient.test(stack))
                        return false;
                }
            }
        }

        return true;
    }

    /**
     * Load-time checks: the pattern has 1 to 3 rows of the first row's length (1 to 3), and
     * every non-space symbol is defined in the key. Throws JsonSyntaxException so the recipe
     * fails to load with a message naming it.
     */
    public static void validatePattern(ResourceLocation recipeId, List<String> pattern, Map<Character, Ingredient> key)
    {
        if (pattern == null || pattern.isEmpty())
            throw new JsonSyntaxException("Invalid pattern in recipe " + recipeId + ": empty pattern");

        if (pattern.size() > 3)
            throw new JsonSyntaxException("Invalid pattern in recipe " + recipeId + ": more than 3 rows");

        int width = pattern.get(0).length();
        if (width == 0 || width > 3)
            throw new JsonSyntaxException("Invalid pattern in recipe " + recipeId + ": rows must be 1 to 3 characters wide");

        for (String row : pattern)
        {
            // Matching takes the width from the first row, so every row must have that length.
            if (row.length() != width)
                throw new JsonSyntaxException("Invalid pattern in recipe " + recipeId + ": rows must all have the same width");

            for (char symbol : row.toCharArray())
            {
                if (symbol != ' ' && !key.containsKey(symbol))
                    throw new JsonSyntaxException("Pattern in recipe " + recipeId + " uses symbol '" + symbol + "' but the key does not define it");
            }
        }
    }
}
