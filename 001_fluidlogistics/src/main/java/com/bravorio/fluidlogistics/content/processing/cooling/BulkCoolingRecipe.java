/*
 * Defines the recipe class that AllRecipeTypes' serializer builds from each decoded recipe's
 * params. A recipe matches when its first ingredient accepts the one input stack.
 */
package com.bravorio.fluidlogistics.content.processing.cooling;

import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;
import com.simibubi.create.content.processing.recipe.StandardProcessingRecipe;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;

import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

/**
 * Fan processing through a snow golem freezer: one input item turns into the listed outputs.
 */
public class BulkCoolingRecipe extends StandardProcessingRecipe<SingleRecipeInput> {

    public BulkCoolingRecipe(IRecipeTypeInfo typeInfo, ProcessingRecipeParams params) {
        super(typeInfo, params);
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        // A recipe with no ingredients matches nothing, and checking isEmpty first keeps get(0)
        // from being read on an empty list.
        return !ingredients.isEmpty() && ingredients.get(0).test(input.item());
    }

    @Override
    protected int getMaxInputCount() {
        return 1;
    }

    /**
     * A recipe may declare at most 12 results, against the single ingredient allowed above.
     */
    @Override
    protected int getMaxOutputCount() {
        return 12;
    }
}
