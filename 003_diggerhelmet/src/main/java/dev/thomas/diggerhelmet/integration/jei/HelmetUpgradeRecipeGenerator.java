/*
 * Builds the list of helmet upgrade recipes that the JEI integration shows. getUpgradeRecipes
 * reads every common-side HelmetUpgradeRecipe from the client's RecipeManager and turns each one
 * into a display recipe. Each display recipe uses the same three-row pattern and a four-symbol
 * key: S is the forge:tools/screwdrivers tag, H the base helmet, M the tfc:hammers tag and T the
 * TFC helmet. When the client level field f_91073_ is null, or no such recipe exists,
 * generateDefaultRecipes builds one recipe per MetalType instead. It takes the TFC helmet id from
 * the metal's serialized name and the result item from getHelmetForMetal.
 */
package dev.thomas.diggerhelmet.integration.jei;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.common.item.MetalType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.registries.ForgeRegistries;

public class HelmetUpgradeRecipeGenerator {
    
    /**
     * Returns either the converted recipes or the defaults, never a mix: defaults are added only
     * when the loop converted nothing, so the list is still empty at that point.
     */
    public static List<HelmetUpgradeRecipe> getUpgradeRecipes() {
        List<HelmetUpgradeRecipe> recipes = new ArrayList<>();
        
        // Try to load recipes from RecipeManager
        if (Minecraft.m_91087_().f_91073_ == null) {
            // Without a level there is no RecipeManager to read, so the method returns the
            // programmatic defaults at once instead of failing.
            DiggerHelmet.LOGGER.warn("Level is null, cannot load upgrade recipes from RecipeManager");
            return generateDefaultRecipes(); // Fallback to default recipes
        }
        
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        boolean foundRecipes = false;
        
        // Look for helmet upgrade recipes in the RecipeManager
        for (Recipe<?> recipe : recipeManager.m_44051_()) {
            // The fully qualified name is needed because the display class in this package has the
            // same simple name, HelmetUpgradeRecipe.
            if (recipe instanceof dev.thomas.diggerhelmet.common.recipe.HelmetUpgradeRecipe upgradeRecipe) {
                foundRecipes = true;
                
                // Convert to JEI recipe
                ItemStack baseHelmet = new ItemStack(
                    ForgeRegistries.ITEMS.getValue(upgradeRecipe.getBaseHelmetId())
                );
                
                ItemStack tfcHelmet = new ItemStack(
                    ForgeRegistries.ITEMS.getValue(upgradeRecipe.getTfcHelmetId())
                );
                
                ItemStack resultHelmet = new ItemStack(
                    ForgeRegistries.ITEMS.getValue(upgradeRecipe.getResultHelmetId())
                );
                
                // Standard pattern
                List<String> pattern = List.of(
                    "   ",
                    "SHM",
                    " T "
                );
                
                // Tag ingredients let any item in forge:tools/screwdrivers or tfc:hammers fill the
                // S and M slots, not one fixed tool.
                Ingredient screwdriverIngredient = Ingredient.m_204132_(
                    ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/screwdrivers"))
                );
                
                Ingredient baseHelmetIngredient = Ingredient.m_43929_(baseHelmet.m_41720_());
                
                Ingredient hammerIngredient = Ingredient.m_204132_(
                    ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "hammers"))
                );
                
                Ingredient tfcHelmetIngredient = Ingredient.m_43929_(tfcHelmet.m_41720_());
                
                Map<Character, Ingredient> key = Map.of(
                    'S', screwdriverIngredient,
                    'H', baseHelmetIngredient,
                    'M', hammerIngredient,
                    'T', tfcHelmetIngredient
                );
                
                // The source recipe's m_6423_() value goes in the first constructor slot, where
                // generated defaults pass their own ResourceLocation id.
                HelmetUpgradeRecipe jeiRecipe = new HelmetUpgradeRecipe(
                    upgradeRecipe.m_6423_(),
                    baseHelmet,
                    tfcHelmet,
                    resultHelmet,
                    pattern,
                    key
                );
                
                recipes.add(jeiRecipe);
            }
        }
        
        // foundRecipes turns true on the first match, so one upgrade recipe in any data pack turns
        // off every default recipe.
        if (!foundRecipes) {
            DiggerHelmet.LOGGER.info("No helmet upgrade recipes found in RecipeManager, generating default recipes programmatically");
            recipes.addAll(generateDefaultRecipes()); // Fallback to default recipes
        }
        
        return recipes;
    }
    
    /**
     * Makes one display recipe per MetalType and skips, with a warning, any metal whose TFC helmet
     * or result stack is empty. For a serialized name "bronze", the TFC id is
     * tfc:metal/helmet/bronze and the recipe id is diggerhelmet:jei_upgrade_bronze.
     */
    private static List<HelmetUpgradeRecipe> generateDefaultRecipes() {
        List<HelmetUpgradeRecipe> recipes = new ArrayList<>();
        
        // Standard pattern
        List<String> pattern = List.of(
            "   ",
            "SHM",
            " T "
        );
        
        // Ingredients shared by all recipes
        Ingredient baseHelmetIngredient = Ingredient.m_43929_(ModItems.DIGGER_HELMET.get());
        // The base helmet, screwdriver and hammer ingredients are built once before the loop and
        // shared by every recipe; only the T ingredient changes per metal.
        Ingredient screwdriverIngredient = Ingredient.m_204132_(
            ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/screwdrivers"))
        );
        Ingredient hammerIngredient = Ingredient.m_204132_(
            ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "hammers"))
        );
        
        // Create recipes for all metal types
        for (MetalType metalType : MetalType.values()) {
            String metalName = metalType.getSerializedName();
            
            // Get the TFC helmet item
            ResourceLocation tfcHelmetId = ResourceLocation.fromNamespaceAndPath("tfc", "metal/helmet/" + metalName);
            ItemStack tfcHelmet = new ItemStack(
                ForgeRegistries.ITEMS.getValue(tfcHelmetId)
            );
            
            // An empty stack here means the tfc:metal/helmet id gave no usable item, for example
            // when TFC does not register that metal. The loop moves on so that one missing helmet
            // does not stop the other metals.
            if (tfcHelmet.m_41619_()) {
                DiggerHelmet.LOGGER.warn("TFC helmet not found: " + tfcHelmetId);
                continue;
            }
            
            // Create the result helmet
            ItemStack resultHelmet = new ItemStack(getHelmetForMetal(metalType));
            
            // A check on the result as well, so no recipe is ever shown with an empty output slot.
            if (resultHelmet.m_41619_()) {
                DiggerHelmet.LOGGER.warn("Result helmet not found for metal: " + metalName);
                continue;
            }
            
            // Create the TFC helmet ingredient
            Ingredient tfcHelmetIngredient = Ingredient.m_43929_(tfcHelmet.m_41720_());
            
            // Create the key map
            Map<Character, Ingredient> key = Map.of(
                'S', screwdriverIngredient,
                'H', baseHelmetIngredient,
                'M', hammerIngredient,
                'T', tfcHelmetIngredient
            );
            
            // Create the recipe ID
            ResourceLocation recipeId = ResourceLocation.fromNamespaceAndPath(
                "diggerhelmet", 
                "jei_upgrade_" + metalName
            );
            
            // Create the JEI recipe
            HelmetUpgradeRecipe jeiRecipe = new HelmetUpgradeRecipe(
                recipeId,
                new ItemStack(ModItems.DIGGER_HELMET.get()),
                tfcHelmet,
                resultHelmet,
                pattern,
                key
            );
            
            recipes.add(jeiRecipe);
        }
        
        return recipes;
    }
    
    /**
     * Maps each metal to its upgraded digger helmet item. The switch expression has no default, so
     * adding a MetalType constant without a case here will not compile.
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
}
