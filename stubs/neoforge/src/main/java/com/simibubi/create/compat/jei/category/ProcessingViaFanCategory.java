// Stand-in for Create 6's ProcessingViaFanCategory.
package com.simibubi.create.compat.jei.category;

import com.simibubi.create.AllPartialModels;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;
import com.simibubi.create.content.processing.recipe.*;
import java.util.List;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.crafting.*;

public abstract class ProcessingViaFanCategory<T extends Recipe<?>> extends CreateRecipeCategory<T> {
    public ProcessingViaFanCategory(Info<T> info) { super(info); }

    @Override
    public void draw(RecipeHolder<T> recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        // The rotor's spin angle is fixed at 0 here, whereas Create's category turns it with the
        // animation clock.
        AnimatedKinetics.defaultBlockElement(AllPartialModels.ENCASED_FAN_INNER).rotateBlock(180, 0, 0).scale(24).atLocal(0, 0, 0).render(graphics);
        renderAttachedBlock(graphics);
    }

    protected abstract void renderAttachedBlock(GuiGraphics graphics);

    public abstract static class MultiOutput<T extends StandardProcessingRecipe<?>> extends ProcessingViaFanCategory<T> {
        public MultiOutput(Info<T> info) { super(info); }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<T> recipe, IFocusGroup focuses) {
            builder.addSlot(RecipeIngredientRole.INPUT, 21, 48).addIngredients(recipe.value().getIngredients().get(0));
            List<ProcessingOutput> results = recipe.value().getRollableResults();
            for (int i = 0; i < results.size(); i++)
                builder.addSlot(RecipeIngredientRole.OUTPUT, 141 + (i % 2) * 19, 48 + (i / 2) * 19).addItemStacks(List.of(results.get(i).getStack()));
        }
    }
}
