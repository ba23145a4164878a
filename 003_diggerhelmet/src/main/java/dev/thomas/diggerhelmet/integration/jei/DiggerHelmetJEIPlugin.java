/*
 * Hooks this mod into JEI, which calls these overrides: the repair and upgrade categories are
 * registered first, and then the recipes each generator returns are added under the matching
 * category's RECIPE_TYPE. Repair recipes are also grouped by helmet item into a static map that is
 * rebuilt on every registration pass. The same block stack is registered as catalyst for both
 * recipe types. Crafting-menu transfer handlers let players move either kind of recipe into a
 * crafting grid.
 */
package dev.thomas.diggerhelmet.integration.jei;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class DiggerHelmetJEIPlugin implements IModPlugin {
    /**
     * Identifier JEI uses to tell this plugin apart from others, built in the diggerhelmet
     * namespace.
     */
    public static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath("diggerhelmet", "jei_plugin");

    // Repair recipes grouped by helmet type
    private static final Map<Item, List<HelmetRepairRecipe>> RECIPES_BY_HELMET = new HashMap<>();

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(@NotNull IRecipeCategoryRegistration registration) {
        // Register the repair and upgrade categories
        registration.addRecipeCategories(new HelmetRepairCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new HelmetUpgradeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // Register helmet repair recipes
        List<HelmetRepairRecipe> allRepairRecipes = HelmetRepairRecipeGenerator.getRepairRecipes();

        // Store recipes by helmet type, afresh on each reload
        RECIPES_BY_HELMET.clear();
        // The map is cleared just before this loop, so a repeated registration pass does not
        // append every recipe a second time. computeIfAbsent creates a list the first time a
        // helmet item is seen, and later recipes for the same item are appended in generator
        // order.
        for (HelmetRepairRecipe recipe : allRepairRecipes) {
            Item helmetType = recipe.getHelmetType();
            RECIPES_BY_HELMET.computeIfAbsent(helmetType, k -> new ArrayList<>()).add(recipe);
        }

        // JEI receives the full ungrouped list, so registration does not depend on the map built
        // above.
        registration.addRecipes(HelmetRepairCategory.RECIPE_TYPE, allRepairRecipes);

        // Register helmet upgrade recipes
        List<HelmetUpgradeRecipe> allUpgradeRecipes = HelmetUpgradeRecipeGenerator.getUpgradeRecipes();
        // Upgrade recipes go straight to JEI and are not grouped by helmet.
        registration.addRecipes(HelmetUpgradeCategory.RECIPE_TYPE, allUpgradeRecipes);
    }

    @Override
    public void registerRecipeCatalysts(@NotNull IRecipeCatalystRegistration registration) {
        // Register the crafting table as a catalyst for both categories
        registration.addRecipeCatalyst(new ItemStack(Blocks.f_50091_), HelmetRepairCategory.RECIPE_TYPE);
        // Because both types share this catalyst stack, looking up that block in JEI lists both
        // repair and upgrade recipes.
        registration.addRecipeCatalyst(new ItemStack(Blocks.f_50091_), HelmetUpgradeCategory.RECIPE_TYPE);
    }

    @Override
    public void registerRecipeTransferHandlers(@NotNull IRecipeTransferRegistration registration) {
        // Add recipe transfer handlers for crafting recipes
        registration.addRecipeTransferHandler(CraftingMenu.class, MenuType.f_39968_, HelmetUpgradeCategory.RECIPE_TYPE, 1, 9, 10, 36);
        // Arguments follow JEI's slot ranges: recipe slots start at menu index 1 and span 9, which
        // skips the result slot 0. The player inventory starts at index 10 and spans 36.
        registration.addRecipeTransferHandler(CraftingMenu.class, MenuType.f_39968_, HelmetRepairCategory.RECIPE_TYPE, 1, 9, 10, 36);
    }
}
