/*
 * Holds one helmet repair for JEI display: the damaged and repaired stacks, the repair material,
 * the durability restored, and an optional shaped pattern with its symbol key. The constructor
 * derives the helmet item, whether it is a metal helmet, and the grid size from the pattern. The
 * repair category uses getPatternIngredients when hasPattern is true. Otherwise it builds fixed
 * slots from the material, candle and tool getters. The durability getters recompute their values
 * from the stacks on every call, and the tag ingredients are built anew on each call.
 */
package dev.thomas.diggerhelmet.integration.jei;

import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class HelmetRepairRecipe {
    private final ResourceLocation id;
    private final ItemStack damagedHelmet;
    private final Ingredient repairMaterialIngredient;
    private final ItemStack repairedHelmet;
    /**
     * Added as-is by getDurabilityAfterRepair, with no cap at the maximum.
     */
    private final int durabilityRestored;
    private final float repairPercentage;
    private final Item helmetType;
    /**
     * Fixed at construction. It decides whether getToolIngredient returns the hammers tag or the
     * shears tag.
     */
    private final boolean isMetalHelmet;

    // Crafting pattern info
    private final List<String> pattern;
    /**
     * Maps pattern characters to ingredients. The character 'H' is handled specially in
     * getPatternIngredients.
     */
    private final Map<Character, Ingredient> key;
    /**
     * Width comes from the first row only, so rows of other lengths are cut to it or padded with
     * empty cells.
     */
    private final int patternWidth;
    private final int patternHeight;

    public HelmetRepairRecipe(ResourceLocation id, ItemStack damagedHelmet,
                              Ingredient repairMaterialIngredient, ItemStack repairedHelmet,
                              int durabilityRestored, float repairPercentage,
                              List<String> pattern, Map<Character, Ingredient> key) {
        this.id = id;
        this.damagedHelmet = damagedHelmet;
        this.repairMaterialIngredient = repairMaterialIngredient;
        this.repairedHelmet = repairedHelmet;
        this.durabilityRestored = durabilityRestored;
        this.repairPercentage = repairPercentage;
        // Taken from the damaged stack, so the plugin groups recipes by the damaged item, not by
        // the repaired one.
        this.helmetType = damagedHelmet.m_41720_();
        this.isMetalHelmet = isMetalHelmetItem(damagedHelmet);

        // Store pattern info
        this.pattern = pattern;
        this.key = key;

        // Calculate pattern dimensions
        if (pattern != null && !pattern.isEmpty()) {
            this.patternHeight = pattern.size();
            this.patternWidth = pattern.get(0).length();
        } else {
            this.patternWidth = 0;
            this.patternHeight = 0;
        }
    }

    // Constructor without pattern info
    @Deprecated
    public HelmetRepairRecipe(ResourceLocation id, ItemStack damagedHelmet,
                              Ingredient repairMaterialIngredient, ItemStack repairedHelmet,
                              int durabilityRestored, float repairPercentage) {
        // Passing a null pattern and key makes hasPattern false, so the category uses its fixed
        // slot layout.
        this(id, damagedHelmet, repairMaterialIngredient, repairedHelmet,
                durabilityRestored, repairPercentage, null, null);
    }

    /**
     * True only for the two helmet item classes when getMetalType is non-null. Any other item
     * gives false.
     */
    private boolean isMetalHelmetItem(ItemStack helmet) {
        if (helmet.m_41720_() instanceof DiggerHelmetItem) {
            DiggerHelmetItem item = (DiggerHelmetItem) helmet.m_41720_();
            return item.getMetalType() != null;
        } else if (helmet.m_41720_() instanceof BrokenDiggerHelmetItem) {
            BrokenDiggerHelmetItem item = (BrokenDiggerHelmetItem) helmet.m_41720_();
            return item.getMetalType() != null;
        }
        return false;
    }

    public Item getHelmetType() {
        return helmetType;
    }

    public ResourceLocation getId() {
        return id;
    }

    public ItemStack getDamagedHelmet() {
        return damagedHelmet;
    }

    public Ingredient getRepairMaterialIngredient() {
        return repairMaterialIngredient;
    }

    public ItemStack getRepairedHelmet() {
        return repairedHelmet;
    }

    public int getDurabilityRestored() {
        return durabilityRestored;
    }

    public float getRepairPercentage() {
        return repairPercentage;
    }

    public int getMaxDurability() {
        return repairedHelmet.m_41776_();
    }

    public int getCurrentDurability() {
        // Example: if getMaxDurability returns 200 and the damaged stack's m_41773_ value is 50,
        // the result is 150.
        return getMaxDurability() - damagedHelmet.m_41773_();
    }

    public int getDurabilityAfterRepair() {
        // Continuing the example, a durabilityRestored of 30 gives 180. The sum is not clamped, so
        // it can exceed the maximum.
        return getCurrentDurability() + durabilityRestored;
    }

    public boolean isMetalHelmet() {
        return isMetalHelmet;
    }

    // Return the appropriate tool ingredient based on helmet type
    public Ingredient getToolIngredient() {
        if (isMetalHelmet) {
            // For metal helmets, return hammer ingredient
            return Ingredient.m_204132_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "hammers")));
        } else {
            // For other helmets, return the shears tag
            return Ingredient.m_204132_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "shears")));
        }
    }

    // Return the candle ingredient
    public Ingredient getTFCCandleIngredient() {
        return Ingredient.m_204132_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "candles")));
    }

    // Pattern-related methods for JEI crafting grid display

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

    public boolean hasPattern() {
        // Requires the key as well, which is a stricter check than the dimension calculation in
        // the constructor.
        return pattern != null && key != null && !pattern.isEmpty();
    }

    /**
     * Returns a list of lists of ItemStacks representing each slot in the pattern.
     * Each slot contains a list of possible items that could be placed in that slot.
     *
     * @return List of lists of ItemStacks for each slot in the pattern
     */
    public List<List<ItemStack>> getPatternIngredients() {
        // No pattern yields an empty, immutable list rather than a grid of empty cells.
        if (!hasPattern()) {
            return Collections.emptyList();
        }

        // Calculate the total number of slots needed (full grid size)
        int totalSlots = patternWidth * patternHeight;
        // The flat list is row-major, matching the width and height the category passes to JEI's
        // crafting grid helper.
        List<List<ItemStack>> ingredients = new ArrayList<>(totalSlots);

        // Initialize all slots as empty lists
        for (int i = 0; i < totalSlots; i++) {
            // Every cell starts as an empty list, so blanks, unknown symbols and ingredients with
            // no stacks still hold their position.
            ingredients.add(new ArrayList<>());
        }

        // Fill in the pattern slots
        for (int y = 0; y < patternHeight; y++) {
            String row = pattern.get(y);
            for (int x = 0; x < patternWidth; x++) {
                if (x < row.length()) {
                    char symbol = row.charAt(x);
                    // Example: with width 3, the cell at y=1, x=2 lands at index 5.
                    int slotIndex = y * patternWidth + x;

                    // Spaces and characters missing from the key leave the cell empty.
                    if (symbol != ' ' && key.containsKey(symbol)) {
                        // Special handling for the damaged helmet symbol
                        if (symbol == 'H') {
                            // Shows the damaged stack itself instead of the key's ingredient,
                            // although 'H' must still be present in the key to reach here.
                            ingredients.set(slotIndex, List.of(damagedHelmet));
                        } else {
                            // For all other ingredients
                            Ingredient ingredient = key.get(symbol);
                            ItemStack[] stacks = ingredient.m_43908_();
                            // An ingredient with no stacks leaves its cell as the empty list set
                            // earlier.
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
