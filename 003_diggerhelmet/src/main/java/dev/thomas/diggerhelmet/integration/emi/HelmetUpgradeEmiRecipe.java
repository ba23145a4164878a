package dev.thomas.diggerhelmet.integration.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;
import dev.thomas.diggerhelmet.integration.jei.HelmetUpgradeRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * EMI recipe implementation for the Digger Helmet upgrade.
 * Displays the upgrade's crafting grid and the resulting metal helmet.
 */
public class HelmetUpgradeEmiRecipe implements EmiRecipe {
  private final HelmetUpgradeRecipe recipe;
  private final List<EmiIngredient> inputs;
  private final EmiStack output;

  public HelmetUpgradeEmiRecipe(HelmetUpgradeRecipe recipe) {
    this.recipe = recipe;
    this.inputs = buildInputs(recipe);
    // Unlike the repair preview, the result does not depend on the grid, so it is built once.
    this.output = EmiStack.of(recipe.getResultHelmet());
  }

  /**
   * One entry per grid cell, row by row, so that index y * width + x in addWidgets lines up with
   * the grid. Empty cells become EmiStack.EMPTY.
   */
  private static List<EmiIngredient> buildInputs(HelmetUpgradeRecipe recipe) {
    List<EmiIngredient> result = new ArrayList<>();
    for (List<ItemStack> cell : recipe.getPatternIngredients()) {
      List<EmiStack> stacks = new ArrayList<>();
      for (ItemStack stack : cell) {
        stacks.add(EmiStack.of(stack));
      }
      result.add(stacks.isEmpty() ? EmiStack.EMPTY : EmiIngredient.of(stacks));
    }
    return result;
  }

  @Override
  public EmiRecipeCategory getCategory() {
    return DiggerHelmetEmiPlugin.HELMET_UPGRADE;
  }

  @Override
  public ResourceLocation getId() {
    return recipe.getId();
  }

  @Override
  public List<EmiIngredient> getInputs() {
    return inputs;
  }

  @Override
  public List<EmiStack> getOutputs() {
    return List.of(output);
  }

  @Override
  public int getDisplayWidth() {
    // Same sizing as the repair recipe: the grid, an arrow and the output slot
    return Math.max(116, recipe.getPatternWidth() * 18 + 52);
  }

  @Override
  public int getDisplayHeight() {
    return Math.max(18, recipe.getPatternHeight() * 18 + 4);
  }

  @Override
  public void addWidgets(@NotNull WidgetHolder holder) {
    int slotSize = 18;
    int width = recipe.getPatternWidth();
    int height = recipe.getPatternHeight();

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int idx = y * width + x;
        if (idx < inputs.size()) {
          holder.addSlot(inputs.get(idx), x * slotSize, y * slotSize);
        }
      }
    }

    // Arrow and output slot placed as in HelmetRepairEmiRecipe
    holder.addTexture(EmiTexture.EMPTY_ARROW, width * slotSize + 6, height * slotSize / 2 - 8);
    holder.addSlot(output, width * slotSize + 32, height * slotSize / 2 - 9).recipeContext(this);
  }
}
