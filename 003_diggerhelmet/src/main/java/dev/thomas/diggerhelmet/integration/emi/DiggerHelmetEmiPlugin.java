/*
 * Registers the mod's recipe displays with EMI. It adds two categories, repair and upgrade, both
 * shown with Items.f_41960_ and listing it as their workstation. It also adds a crafting recipe
 * handler for menu type f_39968_. Then it wraps every suitable HelmetRepairRecipe from the
 * crafting recipes, and every generated upgrade recipe, in EMI recipe objects.
 */
package dev.thomas.diggerhelmet.integration.emi;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;
import dev.thomas.diggerhelmet.common.recipe.HelmetRepairRecipe;
import dev.thomas.diggerhelmet.integration.jei.HelmetUpgradeRecipe;
import dev.thomas.diggerhelmet.integration.jei.HelmetUpgradeRecipeGenerator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;

@EmiEntrypoint
public class DiggerHelmetEmiPlugin implements EmiPlugin {
  public static final EmiRecipeCategory HELMET_REPAIR = new EmiRecipeCategory(
    ResourceLocation.fromNamespaceAndPath("diggerhelmet", "helmet_repair"),
    EmiStack.of(Items.f_41960_)
  );

  public static final EmiRecipeCategory HELMET_UPGRADE = new EmiRecipeCategory(
    ResourceLocation.fromNamespaceAndPath("diggerhelmet", "helmet_upgrade"),
    EmiStack.of(Items.f_41960_)
  );

  @Override
  public void register(EmiRegistry registry) {
    registry.addCategory(HELMET_REPAIR);
    registry.addWorkstation(HELMET_REPAIR, EmiStack.of(Items.f_41960_));

    registry.addCategory(HELMET_UPGRADE);
    registry.addWorkstation(HELMET_UPGRADE, EmiStack.of(Items.f_41960_));

    registry.addRecipeHandler(MenuType.f_39968_, new DiggerHelmetCraftingRecipeHandler());

    // Only repair recipes with a non-null pattern and key and at least one row are added, because
    // HelmetRepairEmiRecipe builds its grid from those and would otherwise show no inputs.
    for (CraftingRecipe recipe : registry.getRecipeManager().m_44013_(RecipeType.f_44107_)) {
      if (recipe instanceof HelmetRepairRecipe helmetRepair &&
          helmetRepair.getPattern() != null &&
          helmetRepair.getKey() != null &&
          !helmetRepair.getPattern().isEmpty()) {
        registry.addRecipe(new HelmetRepairEmiRecipe(helmetRepair));
      }
    }

    // Upgrade recipes do not come from the recipe manager; they come from the generator's list,
    // one EMI entry each.
    for (HelmetUpgradeRecipe upgradeRecipe : HelmetUpgradeRecipeGenerator.getUpgradeRecipes()) {
      registry.addRecipe(new HelmetUpgradeEmiRecipe(upgradeRecipe));
    }
  }
}
