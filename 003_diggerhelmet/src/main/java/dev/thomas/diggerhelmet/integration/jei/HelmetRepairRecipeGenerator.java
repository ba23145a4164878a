/*
 * Builds the display-only repair entries shown in the JEI integration, returned as this package's
 * HelmetRepairRecipe type. getRepairRecipes scans the loaded recipes for the mod's common
 * HelmetRepairRecipe instances that have both an 'H' and an 'R' key entry. It turns each one into
 * three damaged-to-repaired variations for a DiggerHelmetItem, or into one broken-to-repaired
 * example for a BrokenDiggerHelmetItem. If none of them yields a usable entry,
 * generateDefaultRecipes builds the same kinds of entries from fixed tags for the base helmet and
 * for every MetalType. The lookup helpers map broken helmet items to their working counterparts so
 * that durability can be read from the repaired item.
 */
package dev.thomas.diggerhelmet.integration.jei;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.MetalType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;

public class HelmetRepairRecipeGenerator {

    /**
     * The recipe manager is reached through a field chained off the client instance, so this must
     * run while that field is non-null; otherwise the chain throws NullPointerException.
     */
    public static List<HelmetRepairRecipe> getRepairRecipes() {
        List<HelmetRepairRecipe> recipes = new ArrayList<>();

        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        // Set only once a recipe passes every null check and has at least one helmet stack. If
        // recipes exist but none of them is usable, the default entries are still generated.
        boolean foundRecipes = false;
        for (Recipe<?> recipe : recipeManager.m_44051_()) {
            // The common recipe class is written with its full name because the simple name
            // HelmetRepairRecipe in this package refers to the JEI display type being returned.
            if (recipe instanceof dev.thomas.diggerhelmet.common.recipe.HelmetRepairRecipe helmetRecipe) {
                List<String> pattern = helmetRecipe.getPattern();
                java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> key = helmetRecipe.getKey();

                if (pattern != null && key != null) {
                    // 'H' is the helmet slot and 'R' the repair material. A recipe missing either
                    // one is skipped without any log message.
                    net.minecraft.world.item.crafting.Ingredient helmetIngredient = key.get('H');
                    net.minecraft.world.item.crafting.Ingredient repairMaterial = key.get('R');
                    float repairPercentage = helmetRecipe.getRepairPercentage();

                    if (helmetIngredient != null && repairMaterial != null) {
                        ItemStack[] helmetStacks = helmetIngredient.m_43908_();
                        // An ingredient that matches no items gives nothing to show, so the recipe
                        // is skipped and foundRecipes stays unchanged.
                        if (helmetStacks.length == 0) continue;

                        // Only the first matching stack is used, so a helmet ingredient that
                        // matches several items produces entries for the first of them only.
                        Item helmetItem = helmetStacks[0].m_41720_();
                        boolean isBroken = helmetItem instanceof dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;

                        // For a broken helmet this value is replaced by the working counterpart's
                        // durability. The broken stack's own figure remains only as the fallback
                        // that the warning below reports.
                        int maxDurability = helmetStacks[0].m_41776_();
                        if (isBroken) {
                            Item repairedItem = getRepairedHelmetForBroken(helmetItem);
                            if (repairedItem != null) {
                                maxDurability = new ItemStack(repairedItem).m_41776_();
                            } else {
                                DiggerHelmet.LOGGER.warn("Could not find repaired helmet for broken helmet: " + helmetItem + ", using fallback maxDurability: " + maxDurability);
                            }
                        }
                        foundRecipes = true;

                        // A broken helmet yields one entry and a regular helmet yields three. Any
                        // other item type still counts toward foundRecipes but adds no entries.
                        if (isBroken) {
                            HelmetRepairRecipe brokenRecipe = createBrokenHelmetRecipe(
                                recipe.m_6423_(), helmetItem, repairMaterial, maxDurability, repairPercentage, pattern, key);
                            if (brokenRecipe != null) {
                                recipes.add(brokenRecipe);
                            }
                        } else if (helmetItem instanceof DiggerHelmetItem) {
                            recipes.addAll(createRepairRecipeVariations(
                                recipe.m_6423_(), helmetItem, repairMaterial, maxDurability, repairPercentage, pattern, key));
                        }
                    }
                }
            }
        }

        // Defaults are added only when the scan produced no usable recipe, so real recipes and
        // generated defaults never appear together.
        if (!foundRecipes) {
            DiggerHelmet.LOGGER.info("No helmet repair recipes found in RecipeManager, generating default recipes programmatically");
            recipes.addAll(generateDefaultRecipes());
        }

        return recipes;
    }

    /**
     * Every generated entry uses a 75% repair and the same two-row pattern. The base helmet takes
     * leather with shears, and each metal takes its ingot tag with hammers; both use candles. Each
     * helmet adds three variations plus one broken entry. The switches below are exhaustive over
     * MetalType's nine constants, so this gives 4 × (1 + 9) = 40 entries.
     */
    private static List<HelmetRepairRecipe> generateDefaultRecipes() {
        List<HelmetRepairRecipe> recipes = new ArrayList<>();

        // Durability assumed for the plain helmet. Metal helmets take theirs from
        // MetalType.getHelmetDurability instead.
        int baseMaxDurability = 130;
        // A grid three wide and two tall: candle 'C' at the top centre, then repair material 'R',
        // helmet 'H' and tool 'T' across the bottom row.
        List<String> defaultPattern = List.of(" C ", "RHT");

        net.minecraft.world.item.crafting.Ingredient leatherIngredient =
            net.minecraft.world.item.crafting.Ingredient.m_204132_(
                net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("forge", "leather")));
        net.minecraft.world.item.crafting.Ingredient shearsIngredient =
            net.minecraft.world.item.crafting.Ingredient.m_204132_(
                net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "shears")));
        net.minecraft.world.item.crafting.Ingredient candleIngredient =
            net.minecraft.world.item.crafting.Ingredient.m_204132_(
                net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "candles")));

        // Map.of throws on a null value, so each ingredient built above must be non-null before
        // this point.
        java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> baseKey = java.util.Map.of(
            'H', net.minecraft.world.item.crafting.Ingredient.m_43929_(ModItems.DIGGER_HELMET.get()),
            'R', leatherIngredient,
            'T', shearsIngredient,
            'C', candleIngredient
        );

        recipes.addAll(createRepairRecipeVariations(
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("diggerhelmet", "jei_repair_base"),
            ModItems.DIGGER_HELMET.get(),
            leatherIngredient,
            baseMaxDurability,
            0.75f,
            defaultPattern,
            baseKey
        ));

        java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> brokenBaseKey = java.util.Map.of(
            'H', net.minecraft.world.item.crafting.Ingredient.m_43929_(ModItems.BROKEN_DIGGER_HELMET.get()),
            'R', leatherIngredient,
            'T', shearsIngredient,
            'C', candleIngredient
        );
        recipes.add(createBrokenHelmetRecipe(
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("diggerhelmet", "jei_repair_broken_base"),
            ModItems.BROKEN_DIGGER_HELMET.get(),
            leatherIngredient,
            baseMaxDurability,
            0.75f,
            defaultPattern,
            brokenBaseKey
        ));

        net.minecraft.world.item.crafting.Ingredient hammerIngredient =
            net.minecraft.world.item.crafting.Ingredient.m_204132_(
                net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("tfc", "hammers")));

        for (MetalType metalType : MetalType.values()) {
            String metalName = metalType.getSerializedName();

            // The ingot tag path is built from the serialized metal name, so a metal that
            // serializes as "x" uses the tag forge:ingots/x.
            net.minecraft.world.item.crafting.Ingredient ingotIngredient =
                net.minecraft.world.item.crafting.Ingredient.m_204132_(
                    net.minecraft.tags.ItemTags.create(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("forge", "ingots/" + metalName)));

            int helmetDurability = metalType.getHelmetDurability();

            java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> metalKey = java.util.Map.of(
                'H', net.minecraft.world.item.crafting.Ingredient.m_43929_(getHelmetForMetal(metalType)),
                'R', ingotIngredient,
                'T', hammerIngredient,
                'C', candleIngredient
            );

            recipes.addAll(createRepairRecipeVariations(
                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("diggerhelmet", "jei_repair_" + metalName),
                getHelmetForMetal(metalType),
                ingotIngredient,
                helmetDurability,
                0.75f,
                defaultPattern,
                metalKey
            ));

            java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> brokenMetalKey = java.util.Map.of(
                'H', net.minecraft.world.item.crafting.Ingredient.m_43929_(getBrokenHelmetForMetal(metalType)),
                'R', ingotIngredient,
                'T', hammerIngredient,
                'C', candleIngredient
            );
            recipes.add(createBrokenHelmetRecipe(
                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("diggerhelmet", "jei_repair_broken_" + metalName),
                getBrokenHelmetForMetal(metalType),
                ingotIngredient,
                helmetDurability,
                0.75f,
                defaultPattern,
                brokenMetalKey
            ));
        }

        return recipes;
    }

    /**
     * Produces three entries whose helmets start 25%, 50% and 75% damaged. Worked example with
     * maxDurability 130 and repair 0.75: repairAmount is (int) 97.5 = 97, and the damage values
     * 32, 65 and 97 all drop to 0. The restored amounts are therefore 32, 65 and 97, and every
     * variation ends fully repaired.
     */
    private static List<HelmetRepairRecipe> createRepairRecipeVariations(
            net.minecraft.resources.ResourceLocation baseRecipeId,
            Item helmetItem,
            net.minecraft.world.item.crafting.Ingredient repairIngredient,
            int maxDurability,
            float repairPercentageFromRecipe,
            List<String> pattern,
            java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> key) {

        List<HelmetRepairRecipe> variations = new ArrayList<>();
        float[] damagePercentages = {0.25f, 0.5f, 0.75f};

        for (int i = 0; i < damagePercentages.length; i++) {
            float damagePercent = damagePercentages[i];

            ItemStack damagedHelmet = new ItemStack(helmetItem);
            // The cast truncates toward zero, so 130 × 0.25 = 32.5 becomes 32 damage.
            int damage = (int) (maxDurability * damagePercent);
            damagedHelmet.m_41721_(damage);

            ItemStack repairedHelmet = new ItemStack(helmetItem);
            int repairAmount = (int) (maxDurability * repairPercentageFromRecipe);
            // Clamping keeps the repaired damage from going below zero. durabilityRestored below
            // is the amount actually restored, which can be less than repairAmount.
            int newDamage = Math.max(0, damage - repairAmount);
            repairedHelmet.m_41721_(newDamage);

            int durabilityRestored = damage - newDamage;
            // A fraction is shown as a percent, so 0.75 becomes 75.0.
            float displayPercentage = repairPercentageFromRecipe * 100.0f;

            // Each variation keeps the base namespace and appends its index, so
            // diggerhelmet:jei_repair_base becomes jei_repair_base_var_0 through _var_2 and the
            // three ids stay distinct.
            net.minecraft.resources.ResourceLocation variationId = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(
                baseRecipeId.m_135827_(),
                baseRecipeId.m_135815_() + "_var_" + i
            );

            variations.add(new HelmetRepairRecipe(
                variationId,
                damagedHelmet,
                repairIngredient,
                repairedHelmet,
                durabilityRestored,
                displayPercentage,
                pattern,
                key
            ));
        }

        return variations;
    }

    /**
     * Shows a single broken-to-repaired example. Its numbers come from the stack that
     * BrokenDiggerHelmetItem.repairHelmet returns, read through that stack's own durability.
     */
    private static HelmetRepairRecipe createBrokenHelmetRecipe(
            net.minecraft.resources.ResourceLocation recipeId,
            Item brokenHelmetItem,
            net.minecraft.world.item.crafting.Ingredient repairIngredient,
            int maxDurability,
            float repairPercentageFromRecipe,
            List<String> pattern,
            java.util.Map<Character, net.minecraft.world.item.crafting.Ingredient> key) {

        ItemStack brokenHelmet = new ItemStack(brokenHelmetItem);
        ItemStack repairedHelmet = dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem.repairHelmet(brokenHelmet, 0);

        int actualMaxDurability = repairedHelmet.m_41776_();

        int repairAmount = (int) (actualMaxDurability * repairPercentageFromRecipe);
        // The result is left with exactly repairAmount durability. With a durability of 130 and
        // 0.75, repairAmount is 97 and the damage is set to 130 - 97 = 33.
        repairedHelmet.m_41721_(actualMaxDurability - repairAmount);

        int restoredDurability = repairAmount;
        float displayPercentage = repairPercentageFromRecipe * 100.0f;

        return new HelmetRepairRecipe(
            recipeId,
            brokenHelmet,
            repairIngredient,
            repairedHelmet,
            restoredDurability,
            displayPercentage,
            pattern,
            key
        );
    }

    /**
     * The plain broken helmet is checked first, then each metal's broken helmet in enum order.
     * Returns null when nothing matches, which the caller logs before falling back to the broken
     * stack's durability.
     */
    private static Item getRepairedHelmetForBroken(Item brokenHelmetItem) {
        if (brokenHelmetItem == ModItems.BROKEN_DIGGER_HELMET.get()) {
            return ModItems.DIGGER_HELMET.get();
        }

        for (MetalType metalType : MetalType.values()) {
            if (brokenHelmetItem == getBrokenHelmetForMetal(metalType)) {
                return getHelmetForMetal(metalType);
            }
        }

        return null;
    }

    /**
     * This switch expression has no default, so adding a MetalType constant without a case here
     * stops the code compiling. getBrokenHelmetForMetal below follows the same rule.
     */
    private static Item getHelmetForMetal(MetalType metalType) {
        return switch (metalType) {
            case COPPER -> ModItems.COPPER_DIGGER_HELMET.get();
            case BISMUTH_BRONZE -> ModItems.BISMUTH_BRONZE_DIGGER_HELMET.get();
            case BLACK_BRONZE -> ModItems.BLACK_BRONZE_DIGGER_HELMET.get();
            case BRONZE -> ModItems.BRONZE_DIGGER_HELMET.get();
            case WROUGHT_IRON -> ModItems.WROUGHT_IRON_DIGGER_HELMET.get();
            case STEEL -> ModItems.STEEL_DIGGER_HELMET.get();
            case BLACK_STEEL -> ModItems.BLACK_STEEL_DIGGER_HELMET.get();
            case BLUE_STEEL -> ModItems.BLUE_STEEL_DIGGER_HELMET.get();
            case RED_STEEL -> ModItems.RED_STEEL_DIGGER_HELMET.get();
        };
    }

    private static Item getBrokenHelmetForMetal(MetalType metalType) {
        return switch (metalType) {
            case COPPER -> ModItems.BROKEN_COPPER_DIGGER_HELMET.get();
            case BISMUTH_BRONZE -> ModItems.BROKEN_BISMUTH_BRONZE_DIGGER_HELMET.get();
            case BLACK_BRONZE -> ModItems.BROKEN_BLACK_BRONZE_DIGGER_HELMET.get();
            case BRONZE -> ModItems.BROKEN_BRONZE_DIGGER_HELMET.get();
            case WROUGHT_IRON -> ModItems.BROKEN_WROUGHT_IRON_DIGGER_HELMET.get();
            case STEEL -> ModItems.BROKEN_STEEL_DIGGER_HELMET.get();
            case BLACK_STEEL -> ModItems.BROKEN_BLACK_STEEL_DIGGER_HELMET.get();
            case BLUE_STEEL -> ModItems.BROKEN_BLUE_STEEL_DIGGER_HELMET.get();
            case RED_STEEL -> ModItems.BROKEN_RED_STEEL_DIGGER_HELMET.get();
        };
    }
}
