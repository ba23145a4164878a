// Stand-in for JEI's ICraftingGridHelper.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.ingredients.IIngredientType;

public interface ICraftingGridHelper {
    <T> List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder builder, IIngredientType<T> ingredientType, List<List<T>> inputs, int width, int height);

    <T> IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder builder, IIngredientType<T> ingredientType, List<T> outputs);
}
