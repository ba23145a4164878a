// Stand-in for EMI's EmiRecipeHandler.
package dev.emi.emi.api.recipe.handler;

import dev.emi.emi.api.recipe.EmiRecipe;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface EmiRecipeHandler<T extends AbstractContainerMenu> {
    boolean supportsRecipe(EmiRecipe recipe);
}
