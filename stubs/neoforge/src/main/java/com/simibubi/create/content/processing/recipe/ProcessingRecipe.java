// Stand-in for Create 6's ProcessingRecipe.
package com.simibubi.create.content.processing.recipe;

import com.mojang.logging.LogUtils;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

public abstract class ProcessingRecipe<I extends RecipeInput, P extends ProcessingRecipeParams> implements Recipe<I> {
    protected final IRecipeTypeInfo typeInfo;
    protected final P params;
    protected final NonNullList<Ingredient> ingredients;
    protected final NonNullList<ProcessingOutput> results;
    protected final int processingDuration;

    public ProcessingRecipe(IRecipeTypeInfo typeInfo, P params) {
        this.typeInfo = typeInfo;
        this.params = params;
        this.ingredients = params.ingredients;
        this.results = params.results;
        this.processingDuration = params.processingDuration;
        if (ingredients.size() > getMaxInputCount())
            LogUtils.getLogger().warn("Recipe of type {} has more inputs ({}) than supported ({})", typeInfo.getId(), ingredients.size(), getMaxInputCount());
        if (results.size() > getMaxOutputCount())
            LogUtils.getLogger().warn("Recipe of type {} has more outputs ({}) than supported ({})", typeInfo.getId(), results.size(), getMaxOutputCount());
    }

    protected abstract int getMaxInputCount();

    protected abstract int getMaxOutputCount();

    @Override
    public NonNullList<Ingredient> getIngredients() { return ingredients; }

    public List<ProcessingOutput> getRollableResults() { return results; }

    @Override
    public ItemStack assemble(I input, HolderLookup.Provider registries) { return getResultItem(registries); }

    @Override
    public boolean canCraftInDimensions(int width, int height) { return true; }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return results.isEmpty() ? ItemStack.EMPTY : results.get(0).getStack().copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() { return typeInfo.getSerializer(); }

    @Override
    public RecipeType<?> getType() { return typeInfo.getType(); }
}
