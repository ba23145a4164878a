// Stand-in for EMI's StandardRecipeHandler: a recipe handler that names the slots items come from and the crafting slots.
package dev.emi.emi.api.recipe.handler;

import java.util.List;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public interface StandardRecipeHandler<T extends AbstractContainerMenu> extends EmiRecipeHandler<T> {
    List<Slot> getInputSources(T handler);

    List<Slot> getCraftingSlots(T handler);
}
