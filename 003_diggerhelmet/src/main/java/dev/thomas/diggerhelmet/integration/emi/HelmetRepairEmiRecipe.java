/*
 * Wraps a HelmetRepairRecipe for EMI display. Inputs are built once in the constructor, one entry
 * per pattern character row by row, and damageable ingredients are shown in a damaged state. The
 * output is rebuilt on each getOutputs and addWidgets call. It first tries a preview from the
 * player's open CraftingMenu, then falls back to a static preview from the 'H' ingredient.
 * addWidgets places the input grid by recipe width and height, then an arrow and the output slot
 * to its right.
 */
package dev.thomas.diggerhelmet.integration.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;
import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.recipe.HelmetRepairRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

/**
 * EMI recipe implementation for Digger Helmet Repair.
 * Displays the recipe's crafting grid and a preview of the repaired helmet.
 */
public class HelmetRepairEmiRecipe implements EmiRecipe {
  /**
   * Pattern key character that marks the helmet cell; both output previews look up this key.
   */
  public static final char HELMET_SYMBOL = 'H';

  private final HelmetRepairRecipe recipe;
  private final List<EmiIngredient> inputs;

  public HelmetRepairEmiRecipe(HelmetRepairRecipe recipe) {
    this.recipe = recipe;
    // Computed once, so getInputs and addWidgets share one list for the recipe's lifetime.
    this.inputs = buildInputs(recipe);
  }

  /**
   * Builds the ingredient list for EMI display.
   * Handles special cases for broken helmets and shows repair previews for damaged items.
   */
  private static List<EmiIngredient> buildInputs(HelmetRepairRecipe recipe) {
    List<String> pattern = recipe.getPattern();
    Map<Character, Ingredient> key = recipe.getKey();
    // Every character adds exactly one entry, so positions stay aligned with addWidgets' index y *
    // width + x; pattern ["A A","BHB"] gives six entries with H at index 4.
    List<EmiIngredient> result = new ArrayList<>();

    if (pattern == null || key == null) {
      return result;
    }

    float repairPct = recipe.getRepairPercentage();

    for (String row : pattern) {
      for (int x = 0; x < row.length(); x++) {
        char symbol = row.charAt(x);

        if (symbol == ' ') {
          result.add(EmiStack.EMPTY);
          continue;
        }

        Ingredient ing = key.get(symbol);

        // A symbol missing from the key, or an ingredient whose m_43947_ is true, becomes an empty
        // cell instead of being dropped, keeping the grid aligned.
        if (ing == null || ing.m_43947_()) {
          result.add(EmiStack.EMPTY);
          continue;
        }

        // Special handling for broken helmet symbol
        if (symbol == HELMET_SYMBOL && onlyBrokenHelmets(ing)) {
          result.add(EmiIngredient.of(ing));
          continue;
        }

        result.add(buildRepairPreviewIngredient(ing, repairPct));
      }
    }

    return result;
  }

  /**
   * Checks if the ingredient only contains broken digger helmets.
   */
  private static boolean onlyBrokenHelmets(Ingredient ing) {
    // Stacks with m_41619_ true are ignored. The result is true only if at least one other stack
    // exists and all of them are BrokenDiggerHelmetItem; an ingredient with no such stacks gives
    // false.
    boolean any = false;
    for (ItemStack s : ing.m_43908_()) {
      if (s.m_41619_()) continue;
      if (s.m_41720_() instanceof BrokenDiggerHelmetItem) {
        any = true;
      } else {
        return false;
      }
    }
    return any;
  }

  /**
   * Builds an ingredient that shows damageable items in a damaged state.
   */
  private static EmiIngredient buildRepairPreviewIngredient(Ingredient ing, float repairPct) {
    ItemStack[] items = ing.m_43908_();
    if (items.length == 0) return EmiStack.EMPTY;

    boolean anyDamageable = false;
    for (ItemStack s : items) {
      if (!s.m_41619_() && s.m_41763_()) {
        anyDamageable = true;
        break;
      }
    }

    // If no stack has m_41763_ true, the ingredient is shown as is.
    if (!anyDamageable) {
      return EmiIngredient.of(ing);
    }

    List<EmiStack> list = new ArrayList<>();
    for (ItemStack base : items) {
      if (base.m_41619_()) continue;

      if (!base.m_41763_()) {
        list.add(EmiStack.of(base));
        continue;
      }

      ItemStack sampleDamaged = base.m_41777_();
      int maxDurability = sampleDamaged.m_41776_();

      // Stacks that already report m_41768_, or have no positive maximum, keep their damage;
      // others are set to maxDurability - 1 before the repair factor is applied.
      if (!sampleDamaged.m_41768_() && maxDurability > 0) {
        sampleDamaged.m_41721_(maxDurability - 1);
      }

      // The factor is 1 - repairPct, so with repairPct 0.25 the preview passes 0.75. If the result
      // reports m_41619_, the undamaged base is shown instead.
      ItemStack damaged = HelmetRepairRecipe.computeRepairedResult(sampleDamaged, 1.0F - repairPct);
      list.add(damaged.m_41619_() ? EmiStack.of(base) : EmiStack.of(damaged));
    }

    // The list is empty only when every stack reported m_41619_; then the raw ingredient is used.
    return list.isEmpty() ? EmiIngredient.of(ing) : EmiIngredient.of(list);
  }

  /**
   * Builds a static output preview for the recipe.
   */
  private static EmiStack buildStaticOutput(HelmetRepairRecipe recipe) {
    Ingredient helmetIngredient = (recipe.getKey() != null)
        ? recipe.getKey().get(HELMET_SYMBOL)
        : null;

    if (helmetIngredient == null || helmetIngredient.m_43947_()) {
      return EmiStack.EMPTY;
    }

    // Only the first stack without m_41619_ decides the preview. A broken helmet, a damageable
    // stack, and anything else each return from their own branch.
    for (ItemStack stack : helmetIngredient.m_43908_()) {
      if (stack.m_41619_()) continue;

      if (stack.m_41720_() instanceof BrokenDiggerHelmetItem) {
        return EmiStack.of(previewBrokenRepaired(stack, recipe.getRepairPercentage()));
      }

      if (stack.m_41763_() && !stack.m_41768_() && stack.m_41776_() > 0) {
        ItemStack damaged = stack.m_41777_();
        damaged.m_41721_(damaged.m_41776_() - 1);

        ItemStack out = HelmetRepairRecipe.computeRepairedResult(damaged, recipe.getRepairPercentage());
        return out.m_41619_() ? EmiStack.of(stack) : EmiStack.of(out);
      }

      ItemStack out = HelmetRepairRecipe.computeRepairedResult(stack, recipe.getRepairPercentage());
      return out.m_41619_() ? EmiStack.of(stack) : EmiStack.of(out);
    }

    return EmiStack.EMPTY;
  }

  /**
   * Previews a broken helmet repaired to a specific percentage.
   */
  private static ItemStack previewBrokenRepaired(ItemStack broken, float repairPercentage) {
    // The copy is first repaired with 0, and then its m_41721_ value is set to max minus the
    // truncated repair amount, floored at 0. With max 200 and pct 0.25: 50 is repaired and 150 is
    // set; pct 1.0 or above gives 0.
    ItemStack result = BrokenDiggerHelmetItem.repairHelmet(broken.m_41777_(), 0);

    int maxDurability = result.m_41776_();
    int repairAmount = (int) (maxDurability * repairPercentage);
    result.m_41721_(Math.max(0, maxDurability - repairAmount));

    return result;
  }

  /**
   * Builds dynamic or fallback output.
   */
  private EmiStack buildDynamicOrFallbackOutput() {
    Minecraft mc = Minecraft.m_91087_();
    // A dynamic result is used only when a player exists, their open menu is a CraftingMenu, and
    // that result does not report m_41619_.
    if (mc.f_91074_ != null && mc.f_91074_.f_36096_ instanceof CraftingMenu craftingMenu) {
      ItemStack dynamic = getDynamicOutput(craftingMenu, recipe);
      if (!dynamic.m_41619_()) {
        return EmiStack.of(dynamic);
      }
    }
    return buildStaticOutput(recipe);
  }

  /**
   * Computes dynamic output based on current menu contents.
   */
  public static ItemStack getDynamicOutput(CraftingMenu menu, HelmetRepairRecipe recipe) {
    Ingredient helmetIngredient = (recipe.getKey() != null) ? recipe.getKey().get(HELMET_SYMBOL) : null;
    if (helmetIngredient == null || helmetIngredient.m_43947_()) {
      return ItemStack.f_41583_;
    }

    float pct = recipe.getRepairPercentage();

    // Slots 1 to 9 are the crafting grid of a CraftingMenu, and slot 0 is its result slot. The
    // first slot that matches the helmet ingredient and is broken, or damageable with m_41768_,
    // wins. Other matching stacks are passed over.
    for (int i = 1; i <= 9; i++) {
      ItemStack stack = menu.m_38853_(i).m_7993_();
      if (stack.m_41619_()) continue;

      if (!helmetIngredient.test(stack)) {
        continue;
      }

      if (stack.m_41720_() instanceof BrokenDiggerHelmetItem) {
        return previewBrokenRepaired(stack, pct);
      }

      if (stack.m_41763_() && stack.m_41768_()) {
        return HelmetRepairRecipe.computeRepairedResult(stack, pct);
      }
    }

    return ItemStack.f_41583_;
  }

  @Override
  public EmiRecipeCategory getCategory() {
    return DiggerHelmetEmiPlugin.HELMET_REPAIR;
  }

  @Nullable
  @Override
  public ResourceLocation getId() {
    return recipe.m_6423_();
  }

  @Override
  public List<EmiIngredient> getInputs() {
    return inputs;
  }

  @Override
  public List<EmiStack> getOutputs() {
    // Rebuilt on every call so the shown result follows what is currently in the player's grid.
    return List.of(buildDynamicOrFallbackOutput());
  }

  @Override
  public int getDisplayWidth() {
    // Width grows with the recipe grid width
    return Math.max(116, recipe.getWidth() * 18 + 52);
  }

  @Override
  public int getDisplayHeight() {
    // Height grows with the recipe grid height
    return Math.max(18, recipe.getHeight() * 18 + 4);
  }

  @Override
  public void addWidgets(@NotNull WidgetHolder holder) {
    int slotSize = 18;
    int startX = 0;
    int startY = 0;

    int width = recipe.getWidth();
    int height = recipe.getHeight();

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int idx = y * width + x;
        // The index assumes every pattern row is exactly width characters long; the bound check
        // skips cells past the end of the list.
        if (idx < inputs.size()) {
          holder.addSlot(inputs.get(idx), startX + x * slotSize, startY + y * slotSize);
        }
      }
    }

    // Arrow in the center
    int arrowY = startY + (height * slotSize / 2) - 8;
    // For a 3 by 3 grid the arrow sits at x 60, y 19, and the output slot below at x 86, y 18.
    holder.addTexture(EmiTexture.EMPTY_ARROW, startX + width * slotSize + 6, arrowY);

    // Output slot - positioned to match recipe width
    int outY = startY + (height * slotSize / 2) - 9;
    holder.addSlot(buildDynamicOrFallbackOutput(), startX + width * slotSize + 32, outY).recipeContext(this);
  }
}
