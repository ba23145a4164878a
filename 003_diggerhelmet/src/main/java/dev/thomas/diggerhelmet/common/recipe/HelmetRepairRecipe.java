package dev.thomas.diggerhelmet.common.recipe;

import dev.thomas.diggerhelmet.common.init.registries.ModRecipeSerializers;
import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.MetalType;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Universal helmet repair recipe that supports all metal types.
 * <p>
 * Repair percentage is configurable (e.g., 75% restores 75% of durability).
 * The metal type is determined from the helmet being repaired.
 * <p>
 * Supports data-driven pattern definitions via JSON.
 */
public class HelmetRepairRecipe extends CustomRecipe
{
    /** Pattern defining the crafting grid layout. */
    @Nullable
    private final List<String> pattern;
    
    /** The key mapping symbols to ingredient predicates. */
    @Nullable
    private final Map<Character, Ingredient> key;
    
    /** Cached pattern width. */
    private final int width;
    
    /** Cached pattern height. */
    private final int height;
    
    /** Repair percentage (0.0-1.0). */
    private final float repairPercentage;

    /**
     * Creates a new helmet repair recipe.
     *
     * @param id the recipe ID
     * @param category the crafting book category (for recipe book organization)
     * @param pattern the pattern defining grid layout (null for legacy fallback)
     * @param key the key mapping symbols to ingredients (null for legacy fallback)
     * @param repairPercentage the percentage of durability to restore (0.0-1.0)
     */
    public HelmetRepairRecipe(ResourceLocation id, CraftingBookCategory category, @Nullable List<String> pattern, @Nullable Map<Character, Ingredient> key, float repairPercentage)
    {
        // A null pattern or key leaves this recipe on the legacy path in matches, and the
        // serializer writes it as a legacy recipe.
        super(id, category);
        this.pattern = pattern;
        this.key = key;
        
        // Pre-compute pattern dimensions
        if (pattern != null && !pattern.isEmpty())
        {
            // Width is taken from the first row only. Rows of other lengths are left to the
            // pattern validation done at load time.
            this.height = pattern.size();
            this.width = pattern.get(0).length();
        }
        else
        {
            // A 0x0 size marks a recipe with no pattern. getWidth and getHeight then report 0.
            this.height = 0;
            this.width = 0;
        }
        
        this.repairPercentage = repairPercentage;
    }
    
    /**
     * Computes the repaired result for an input helmet without mutating the input.
     *
     * @param input the original helmet (will NOT be modified)
     * @param repairPercentage the fraction of max durability to restore (0.0-1.0)
     * @return a repaired copy, or EMPTY if input is empty
     */
    public static ItemStack computeRepairedResult(ItemStack input, float repairPercentage)
    {
        if (input == null || input.m_41619_())
            return ItemStack.f_41583_;

        // Work on a copy so the caller's stack, which may still sit in the grid, is never changed.
        ItemStack result = input.m_41777_();

        // A stack that cannot take damage comes back as an unchanged copy.
        if (!result.m_41768_())
            return result;

        int maxDamage = result.m_41776_();
        // The cast truncates toward zero. For example, 201 max damage at 0.75 gives 150.75, which
        // becomes 150.
        int repairAmount = (int) (maxDamage * repairPercentage);

        // Lower damage = better durability
        // Clamp to 0 (fully repaired)
        int newDamage = Math.max(0, result.m_41773_() - repairAmount);
        // With 200 max damage at 0.75, a helmet at damage 180 drops to 30. One at damage 100 would
        // go to -50, so it is clamped to 0.
        result.m_41721_(newDamage);

        return result;
    }

    public boolean matches(@Nonnull CraftingContainer container, @Nonnull Level level)
    {
        // If this recipe has its own pattern and key, use them directly
        if (pattern != null && key != null)
        {
            // Pattern recipes never fall through to the legacy layout, even when the pattern fails
            // to match.
            return matchesWithPattern(container);
        }
        
        // If pattern is null, check if there's a matching data-driven recipe
        HelmetRepairRecipe matchingRecipe = findMatchingRecipe(container, level);
        // Only the helmet is compared against the other recipe's 'H' ingredient, not the rest of
        // its grid. So the legacy layout gives way whenever any pattern recipe accepts this
        // helmet, even if that recipe's layout is not present. This keeps two recipes from
        // claiming the same helmet.
        if (matchingRecipe != null && matchingRecipe.pattern != null)
        {
            // A data-driven recipe will match - let it handle it
            return false;
        }
        
        // No data-driven recipe found, use legacy fallback
        return matchesLegacy(container, level);
    }
    
    /**
     * Checks if the container matches using the pattern-based approach.
     */
    private boolean matchesWithPattern(@Nonnull CraftingContainer container)
    {
        return RecipePatternMatcher.matchesPattern(container, pattern, key, width, height);
    }
    
    /**
     * Fallback matchesLegacy method for recipes without patterns.
     * Tries the fixed legacy layout at every row offset of the grid.
     * Requires: helmet + repair material + candle + tool
     */
    private boolean matchesLegacy(@Nonnull CraftingContainer container, @Nonnull Level level)
    {
        // The legacy layout needs at least a 3x3 grid
        if (container.m_39347_() < 3 || container.m_39346_() < 3)
            return false;
        
        // The layout is two rows tall, so the last usable offset is height - 2. A 3x3 grid tries
        // offsets 0 and 1. The columns are always 0 to 2, with no sideways offset.
        for (int yOffset = 0; yOffset <= container.m_39346_() - 2; yOffset++)
        {
            if (checkLegacyPattern(container, yOffset))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Checks if the legacy pattern matches at the given y offset.
     * Pattern (two rows, starting at yOffset):
     * [ ] [C] [ ]
     * [M] [H] [T]
     * 
     * Where:
     * - H = Helmet (center)
     * - M = Repair material (left of helmet)
     * - C = Candle (above helmet)
     * - T = Tool (right of helmet)
     */
    private boolean checkLegacyPattern(@Nonnull CraftingContainer container, int yOffset)
    {
        int gridWidth = container.m_39347_();
        
        // Grid positions for the pattern
        // First row: [C] at column 1
        // Second row: [M] at column 0, [H] at column 1, [T] at column 2
        
        int candleSlot = (yOffset) * gridWidth + 1;
        // Slots are indexed row-major as row * gridWidth + column. On a 3x3 grid at yOffset 1 this
        // gives candle 4, material 6, helmet 7 and tool 8.
        int materialSlot = (yOffset + 1) * gridWidth + 0;
        int helmetSlot = (yOffset + 1) * gridWidth + 1;
        int toolSlot = (yOffset + 1) * gridWidth + 2;
        
        // Check bounds
        if (candleSlot >= container.m_6643_() || materialSlot >= container.m_6643_() ||
            helmetSlot >= container.m_6643_() || toolSlot >= container.m_6643_())
        {
            return false;
        }
        
        // Get helmet (center position)
        ItemStack helmetStack = container.m_8020_(helmetSlot);
        if (helmetStack.m_41619_())
            return false;
        
        MetalType foundMetalType = null;
        Ingredient requiredMaterial = null;
        boolean requiresHammer = false;
        
        // Check if it's a damageable (wearable) helmet
        if (helmetStack.m_41720_() instanceof DiggerHelmetItem helmetItem && helmetStack.m_41768_())
        {
            foundMetalType = helmetItem.getMetalType();
            // A helmet with a metal type needs a hammer. One with no metal type needs shears.
            requiresHammer = foundMetalType != null;
            requiredMaterial = HelmetRecipeHelper.getRepairIngredient(foundMetalType);
        }
        // Check if it's a broken helmet
        else if (helmetStack.m_41720_() instanceof BrokenDiggerHelmetItem brokenHelmet)
        {
            foundMetalType = brokenHelmet.getMetalType();
            requiresHammer = foundMetalType != null;
            requiredMaterial = HelmetRecipeHelper.getRepairIngredient(foundMetalType);
        }
        else
        {
            return false; // Not a valid helmet item
        }
        
        // Reject helmets with no known repair ingredient before reading the other slots.
        if (requiredMaterial == null)
            return false;
        
        // Check candle (above helmet)
        ItemStack candleStack = container.m_8020_(candleSlot);
        if (candleStack.m_41619_())
            return false;
        
        // Check if candle is in tfc:candles tag or is a vanilla candle
        var candlesTagLocation = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "candles");
        var candlesTag = net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_256913_, candlesTagLocation);
        boolean hasCandleTag = candleStack.m_204117_(candlesTag);
        // Either the tfc:candles tag or this one vanilla item is enough.
        boolean isVanillaCandle = candleStack.m_150930_(net.minecraft.world.item.Items.f_151065_);
        boolean isValidCandle = hasCandleTag || isVanillaCandle;
        
        if (!isValidCandle)
            return false;
        
        // Check repair material (left of helmet)
        ItemStack materialStack = container.m_8020_(materialSlot);
        if (materialStack.m_41619_())
            return false;
        
        if (!HelmetRecipeHelper.isRepairMaterial(materialStack, requiredMaterial, foundMetalType))
            return false;
        
        // Check tool (right of helmet)
        ItemStack toolStack = container.m_8020_(toolSlot);
        if (toolStack.m_41619_())
            return false;
        
        boolean isValidTool = false;
        
        if (requiresHammer)
        {
            if (toolStack.m_204117_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "hammers"))))
            {
                isValidTool = true;
            }
        }
        else
        {
            if (toolStack.m_204117_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "shears"))))
            {
                isValidTool = true;
            }
        }
        
        if (!isValidTool)
            return false;
        
        // Check that all other slots are empty
        for (int i = 0; i < container.m_6643_(); i++)
        {
            if (i != candleSlot && i != materialSlot && i != helmetSlot && i != toolSlot)
            {
                ItemStack extraStack = container.m_8020_(i);
                if (!extraStack.m_41619_())
                    return false;
            }
        }
        
        return true;
    }

    public ItemStack assemble(@Nonnull CraftingContainer container, @Nonnull RegistryAccess registryAccess)
    {
        // Find the helmet in the container
        ItemStack helmet = ItemStack.f_41583_;
        boolean isBrokenHelmet = false;
        
        // The first helmet in slot order is the one repaired. A wearable helmet only counts if it
        // can take damage, while any broken helmet counts.
        for (int i = 0; i < container.m_6643_(); i++)
        {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_())
            {
                if (stack.m_41720_() instanceof DiggerHelmetItem && stack.m_41768_())
                {
                    helmet = stack;
                    break;
                }
                else if (stack.m_41720_() instanceof BrokenDiggerHelmetItem)
                {
                    helmet = stack;
                    isBrokenHelmet = true;
                    break;
                }
            }
        }
        
        if (helmet.m_41619_())
            return ItemStack.f_41583_;
        
        // If it's a broken helmet, turn it back into a wearable helmet
        if (isBrokenHelmet)
        {
            // The 0 passed here is overwritten on the next lines. A broken helmet always comes out
            // with damage max - repairAmount, whatever its state before.
            ItemStack result = BrokenDiggerHelmetItem.repairHelmet(helmet, 0);
            // Then restore only the repair percentage of its durability
            int maxDurability = result.m_41776_();
            int repairAmount = (int) (maxDurability * repairPercentage);
            // For example, 200 max at 0.75 gives a repair of 150, so damage is set to 50 and 150
            // durability is left. At 0.0 the damage equals the max.
            result.m_41721_(maxDurability - repairAmount);
            return result;
        }

        return computeRepairedResult(helmet, repairPercentage);
    }

    /**
     * Matches the 3x3 minimum checked in matchesLegacy.
     */
    @Override
    public boolean m_8004_(int width, int height)
    {
        // Needs at least a 3x3 grid
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return ModRecipeSerializers.HELMET_REPAIR_RECIPE.get();
    }
    
    public NonNullList<ItemStack> getRemainingItems(@Nonnull CraftingContainer container)
    {
        // Every slot starts empty, so anything not given a tool result below gives nothing back to
        // the player.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        
        // Find the repair material ingredient based on the helmet type
        Ingredient repairMaterialIngredient = null;
        MetalType foundMetalType = null;
        
        // First, try to find the helmet in the container as a reference
        for (int i = 0; i < container.m_6643_(); i++)
        {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_())
            {
                if (stack.m_41720_() instanceof BrokenDiggerHelmetItem brokenHelmet)
                {
                    foundMetalType = brokenHelmet.getMetalType();
                    repairMaterialIngredient = HelmetRecipeHelper.getRepairIngredient(foundMetalType);
                    break;
                }
                else if (stack.m_41720_() instanceof DiggerHelmetItem helmetItem && stack.m_41768_())
                {
                    foundMetalType = helmetItem.getMetalType();
                    // Wearable helmets take their repair ingredient from the helmet item itself.
                    // Broken ones use HelmetRecipeHelper, as checkLegacyPattern does.
                    repairMaterialIngredient = helmetItem.m_40401_().m_6230_();
                    break;
                }
            }
        }
        
        // Prepare ingredient predicates
        // Use pattern-aware ingredient predicates when pattern and key are available
        Ingredient toolCheck;
        Ingredient candleCheck;
        
        // Load helmet ingredient from pattern/key if available
        Ingredient helmetCheck = key != null ? key.get('H') : null;
        
        // Legacy recipes have no key, so the same tag rules used for matching stand in for the 'T'
        // and 'C' symbols.
        if (key == null)
        {
            // Legacy fallback: Use hardcoded tag checks
            toolCheck = foundMetalType != null ? 
                Ingredient.m_204132_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "hammers"))) :
                Ingredient.m_204132_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "shears")));
            
            candleCheck = Ingredient.m_204132_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "candles")));
        }
        else
        {
            // Pattern-aware: Extract checks from the pattern definition
            toolCheck = key.get('T');           // Tool ingredient from pattern
            candleCheck = key.get('C');    // Candle ingredient from pattern
            Ingredient repairMaterialFromPattern = key.get('R');
            
            // Use fallback if pattern doesn't have tool
            if (toolCheck == null)
            {
                toolCheck = foundMetalType != null ? 
                    Ingredient.m_204132_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "hammers"))) :
                    Ingredient.m_204132_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "shears")));
            }
            
            // Use fallback if pattern doesn't have candle
            if (candleCheck == null)
            {
                candleCheck = Ingredient.m_204132_(net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "candles")));
            }
            
            // Use repair material from pattern if available
            if (repairMaterialIngredient == null && repairMaterialFromPattern != null)
            {
                // The 'R' ingredient is used only when no helmet supplied a repair ingredient.
                repairMaterialIngredient = repairMaterialFromPattern;
            }
        }
        
        // Handle all slots consistently using ingredient-based checks
        for (int i = 0; i < container.m_6643_(); i++)
        {
            ItemStack stack = container.m_8020_(i);

            if (stack.m_41619_())
                continue;

            // Helmet slot: consume the helmet when crafting repair
            // Matches the pattern's helmet ingredient or any digger helmet
            boolean isHelmet = helmetCheck != null && helmetCheck.test(stack) ||
                stack.m_41720_() instanceof DiggerHelmetItem || 
                stack.m_41720_() instanceof BrokenDiggerHelmetItem;
            
            if (isHelmet)
            {
                remaining.set(i, ItemStack.f_41583_);
            }
            // Tool slot: return the tool with one point of damage
            else if (toolCheck != null && toolCheck.test(stack) || 
                     HelmetRecipeHelper.isToolItem(stack))
            {
                // Tools are the only items handed back, each with one point of damage.
                remaining.set(i, HelmetRecipeHelper.damageToolItem(stack, 1));
            }
            // Candle/additional slot: consume the item when crafting repair
            else if (candleCheck != null && candleCheck.test(stack))
            {
                remaining.set(i, ItemStack.f_41583_);
            }
            // Repair material slot: consume if it matches the required repair material
            else
            {
                // A slot that matches nothing keeps its initial empty entry, so it is consumed as
                // well.
                if (HelmetRecipeHelper.isRepairMaterial(stack,
                    repairMaterialIngredient, foundMetalType))
                {
                    remaining.set(i, ItemStack.f_41583_);
                }
            }

        }
        
        return remaining;
    }
    
    @Nullable
    public List<String> getPattern()
    {
        return this.pattern;
    }
    
    @Nullable
    public java.util.Map<Character, Ingredient> getKey()
    {
        return this.key;
    }
    
    public int getWidth()
    {
        return this.width;
    }
    
    public int getHeight()
    {
        return this.height;
    }

    public float getRepairPercentage()
    {
        return this.repairPercentage;
    }
    
    /**
     * Finds another data-driven recipe in the recipe manager whose helmet
     * ingredient accepts the helmet in this container.
     * 
     * @param container the crafting container
     * @param level the world level
     * @return the matching recipe, or null if none found
     */
    @Nullable
    private HelmetRepairRecipe findMatchingRecipe(CraftingContainer container, Level level)
    {
        // Find the helmet in the container
        ItemStack foundHelmet = ItemStack.f_41583_;
        // Same helmet search as assemble, except that a wearable helmet is taken even if it cannot
        // take damage.
        for (int i = 0; i < container.m_6643_(); i++)
        {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && (stack.m_41720_() instanceof DiggerHelmetItem || 
                                      stack.m_41720_() instanceof BrokenDiggerHelmetItem))
            {
                foundHelmet = stack;
                break;
            }
        }
        
        if (foundHelmet.m_41619_())
            return null;
        
        // Look through recipes in the recipe manager
        for (net.minecraft.world.item.crafting.Recipe<?> recipe : level.m_7465_().m_44051_())
        {
            if (recipe instanceof HelmetRepairRecipe helmetRecipe)
            {
                // Skip this instance - we want a DIFFERENT recipe
                if (helmetRecipe == this)
                    continue;
                
                // Check if this other recipe has a pattern (data-driven)
                if (helmetRecipe.pattern != null && helmetRecipe.key != null)
                {
                    // Check if the helmet matches the 'H' ingredient
                    Ingredient helmetIngredient = helmetRecipe.key.get('H');
                    if (helmetIngredient != null)
                    {
                        if (helmetIngredient.test(foundHelmet))
                        {
                            // The data-driven recipe will handle this case
                            return helmetRecipe;
                        }
                    }
                }
            }
        }
        
        return null;
    }

    public NonNullList<ItemStack> m_7457_(@Nonnull CraftingContainer container)
    {
        return getRemainingItems(container);
    }

    public ItemStack m_5874_(@Nonnull CraftingContainer container, @Nonnull RegistryAccess access)
    {
        return assemble(container, access);
    }

    public boolean m_5818_(@Nonnull CraftingContainer container, @Nonnull Level level)
    {
        return matches(container, level);
    }
}
