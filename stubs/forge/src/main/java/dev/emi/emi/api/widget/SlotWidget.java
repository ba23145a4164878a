// Stand-in for EMI's SlotWidget.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

public class SlotWidget {
    public final EmiIngredient stack;
    public final int x, y;
    public EmiRecipe recipe;

    public SlotWidget(EmiIngredient stack, int x, int y) { this.stack = stack; this.x = x; this.y = y; }

    public SlotWidget recipeContext(EmiRecipe recipe) { this.recipe = recipe; return this; }
}
