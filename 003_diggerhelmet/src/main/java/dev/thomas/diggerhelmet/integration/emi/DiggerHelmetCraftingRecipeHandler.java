package dev.thomas.diggerhelmet.integration.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.handler.StandardRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Lets EMI fill the crafting table grid with the helmet repair and upgrade recipes. Uses the same
 * slot layout as the JEI transfer handlers: slot 0 is the result, 1 to 9 the grid, 10 to 45 the
 * player inventory.
 */
public class DiggerHelmetCraftingRecipeHandler implements StandardRecipeHandler<CraftingMenu> {
  private static final int GRID_START = 1;
  private static final int GRID_SIZE = 9;
  private static final int INVENTORY_SIZE = 36;

  /**
   * Items may be taken from the grid itself and from the player inventory.
   */
  @Override
  public List<Slot> getInputSources(CraftingMenu handler) {
    List<Slot> slots = new ArrayList<>();
    for (int i = GRID_START; i < GRID_START + GRID_SIZE + INVENTORY_SIZE; i++) {
      slots.add(handler.m_38853_(i));
    }
    return slots;
  }

  @Override
  public List<Slot> getCraftingSlots(CraftingMenu handler) {
    List<Slot> slots = new ArrayList<>();
    for (int i = GRID_START; i < GRID_START + GRID_SIZE; i++) {
      slots.add(handler.m_38853_(i));
    }
    return slots;
  }

  /**
   * Only the mod's own two categories; vanilla crafting is left to EMI's own handler.
   */
  @Override
  public boolean supportsRecipe(EmiRecipe recipe) {
    return recipe.getCategory() == DiggerHelmetEmiPlugin.HELMET_REPAIR
        || recipe.getCategory() == DiggerHelmetEmiPlugin.HELMET_UPGRADE;
  }
}
