/*
 * Holds one helmet upgrade recipe for JEI display: its id, three helmet stacks, a pattern and a
 * symbol key. The constructor derives the grid size from the pattern. getPatternIngredients
 * expands the pattern into one list of stacks per grid cell, in row-major order, for
 * HelmetUpgradeCategory to place.
 */
package dev.thomas.diggerhelmet.integration.jei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class HelmetUpgradeRecipe {

    private final ResourceLocation id;
    private final ItemStack baseHelmet;

    private final ItemStack tfcHelmet;

    private final ItemStack resultHelmet;

    private final List<String> pattern;

    private final Map<Character, Ingredient> key;

    private final int patternWidth;
    private final int patternHeight;

    public HelmetUpgradeRecipe(ResourceLocation id, ItemStack baseHelmet, ItemStack tfcHelmet, ItemStack resultHelmet,
            List<String> pattern, Map<Character, Ingredient> key) {
        this.id = id;
        this.baseHelmet = baseHelmet;
        this.tfcHelmet = tfcHelmet;
        this.resultHelmet = resultHelmet;
        this.pattern = pattern;
        this.key = key;

        // Width comes from the first row only. For example, the pattern ["ABC", "D"] gives a 3 × 2
        // grid, and the cells beyond a shorter row stay empty.
        if (pattern != null && !pattern.isEmpty()) {
            this.patternHeight = pattern.size();
            this.patternWidth = pattern.get(0).length();
        } else {
            this.patternWidth = 0;
            this.patternHeight = 0;
        }
    }

    public ResourceLocation getId() {
        return id;
    }

    public ItemStack getBaseHelmet() {
        return baseHelmet;
    }

    public ItemStack getTfcHelmet() {
        return tfcHelmet;
    }

    public ItemStack getResultHelmet() {
        return resultHelmet;
    }

    public List<String> getPattern() {
        return pattern;
    }

    public Map<Character, Ingredient> getKey() {
        return key;
    }

    public int getPatternWidth() {
        return patternWidth;
    }

    public int getPatternHeight() {
        return patternHeight;
    }

    public List<List<ItemStack>> getPatternIngredients() {
        // With no pattern or key the grid has no cells, which matches the 0 × 0 size set by the
        // constructor.
        if (pattern == null || key == null || pattern.isEmpty()) {
            return Collections.emptyList();
        }

        int totalSlots = patternWidth * patternHeight;
        List<List<ItemStack>> ingredients = new ArrayList<>(totalSlots);

        // Every cell is prefilled with an empty list so that the result always has width × height
        // entries, even for blank or unknown symbols.
        for (int i = 0; i < totalSlots; i++) {
            ingredients.add(new ArrayList<>());
        }

        for (int y = 0; y < patternHeight; y++) {
            String row = pattern.get(y);
            for (int x = 0; x < patternWidth; x++) {
                if (x < row.length()) {
                    char symbol = row.charAt(x);
                    // Row-major index: in a grid 3 wide, cell x = 2, y = 1 is slot 1 × 3 + 2 = 5.
                    int slotIndex = y * patternWidth + x;

                    // 'H' and 'T' show the stored baseHelmet and tfcHelmet instead of their key
                    // ingredients. They are filled only when the key also contains the symbol;
                    // symbols absent from the key leave the cell empty.
                    if (symbol != ' ' && key.containsKey(symbol)) {
                        if (symbol == 'H') {

                            ingredients.set(slotIndex, List.of(baseHelmet));
                        } else if (symbol == 'T') {

                            ingredients.set(slotIndex, List.of(tfcHelmet));
                        } else {

                            Ingredient ingredient = key.get(symbol);
                            ItemStack[] stacks = ingredient.m_43908_();
                            // An ingredient that matches no items leaves the cell as its prefilled
                            // empty list.
                            if (stacks.length > 0) {
                                ingredients.set(slotIndex, List.of(stacks));
                            }
                        }
                    }
                }
            }
        }

        return ingredients;
    }
}
