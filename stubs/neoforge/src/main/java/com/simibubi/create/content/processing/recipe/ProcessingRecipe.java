// Stand-in for Create 6's ProcessingRecipe: a recipe made from processing params (ingredients, chance results, duration).
package com.simibubi.create.content.processing.recipe;

import com.mojang.logging.LogUtils;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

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

    public List<ItemStack> rollResults(RandomSource random) {
        List<ItemStack> rolled = new ArrayList<>();
        for (ProcessingOutput output : results) {
            ItemStack stack = output.rollOutput(random);
            if (!stack.isEmpty()) rolled.add(stack);
        }
        return rolled;
    }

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
