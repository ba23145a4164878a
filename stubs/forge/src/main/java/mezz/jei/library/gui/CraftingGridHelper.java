// Stand-in for JEI's crafting grid helper.
package mezz.jei.library.gui;

import java.util.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class CraftingGridHelper implements ICraftingGridHelper {
    @Override
    public <T> List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder builder, IIngredientType<T> type, List<List<T>> inputs, int width, int height) {
        List<IRecipeSlotBuilder> slots = new ArrayList<>();
        for (int i = 0; i < 9; i++) slots.add(builder.addSlot(RecipeIngredientRole.INPUT, 1 + (i % 3) * 18, 1 + (i / 3) * 18));
        for (int i = 0; i < inputs.size(); i++) {
            // Shapes are laid out from the top-left corner here, while JEI centres one-wide and
            // one-high recipes, so a 1x1 input lands in slot 4, not slot 0.
            int index = width > 0 ? (i / width) * 3 + i % width : i;
            if (index < 9 && slots.get(index) instanceof RecipeLayoutBuilder.Slot slot) slot.addIngredients(type, inputs.get(i));
        }
        return slots;
    }

    @Override
    public <T> IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder builder, IIngredientType<T> type, List<T> outputs) {
        IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 19);
        if (slot instanceof RecipeLayoutBuilder.Slot s) s.addIngredients(type, outputs);
        return slot;
    }
}
