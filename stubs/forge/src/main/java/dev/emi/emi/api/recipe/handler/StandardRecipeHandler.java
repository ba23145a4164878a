// Stand-in for EMI's StandardRecipeHandler.
package dev.emi.emi.api.recipe.handler;

import java.util.List;
import net.minecraft.world.inventory.*;

public interface StandardRecipeHandler<T extends AbstractContainerMenu> extends EmiRecipeHandler<T> {
    List<Slot> getInputSources(T handler);

    List<Slot> getCraftingSlots(T handler);
}
