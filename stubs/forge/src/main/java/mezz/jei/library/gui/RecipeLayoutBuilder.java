// Stand-in for JEI's recipe layout builder.
package mezz.jei.library.gui;

import java.util.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class RecipeLayoutBuilder implements IRecipeLayoutBuilder {
    public final List<Slot> slots = new ArrayList<>();

    @Override public Slot addSlot(RecipeIngredientRole role, int x, int y) { Slot slot = new Slot(role, x, y); slots.add(slot); return slot; }

    public static class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<Object> ingredients = new ArrayList<>();
        public IDrawable background;

        public Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        @Override public Slot addItemStack(ItemStack stack) { ingredients.add(stack); return this; }

        @Override public Slot addIngredients(Ingredient ingredient) { ingredients.addAll(Arrays.asList(ingredient.m_43908_())); return this; }

        /**
         * Ignores the type, which JEI uses to type the ingredients.
         */
        public <T> Slot addIngredients(IIngredientType<T> type, List<T> list) { ingredients.addAll(list); return this; }

        /**
         * The offsets are ignored; JEI draws the background shifted by them.
         */
        @Override public Slot setBackground(IDrawable background, int xOffset, int yOffset) { this.background = background; return this; }
    }
}
