/*
 * Adds a JEI category for fan bulk cooling. JEI finds the class through @JeiPlugin and calls
 * registerCategories before registerRecipes. The first builds the category and keeps it in a
 * field; the second reads the recipes back from it. Recipes are read from the client level's
 * recipe manager.
 */
package com.bravorio.fluidlogistics.compat.jei;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.processing.cooling.BulkCoolingRecipe;
import com.bravorio.fluidlogistics.registry.AllBlocks;
import com.bravorio.fluidlogistics.registry.AllRecipeTypes;
import com.simibubi.create.compat.jei.EmptyBackground;
import com.simibubi.create.compat.jei.ItemIcon;
import com.simibubi.create.compat.jei.category.CreateRecipeCategory;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * JEI entry point: shows fan bulk cooling with the recipes the client's recipe manager holds.
 */
@JeiPlugin
public class FluidLogisticsJEI implements IModPlugin {

    /**
     * Null until registerCategories runs; registerRecipes depends on it being set.
     */
    private FanBulkCoolingCategory bulkCooling;

    @Override
    public ResourceLocation getPluginUid() {
        return FluidLogistics.asResource("jei_plugin");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void registerCategories(IRecipeCategoryRegistration registration) {
        net.minecraft.world.item.crafting.RecipeType<BulkCoolingRecipe> type = AllRecipeTypes.BULK_COOLING.getType();
        // The JEI recipe type reuses the mod recipe type's id. The double cast exists because
        // RecipeHolder.class cannot carry its generic argument. The recipe supplier reads
        // Minecraft.getInstance().level, so it needs a loaded client level when called.
        bulkCooling = new FanBulkCoolingCategory(new CreateRecipeCategory.Info<>(
            new RecipeType<>(AllRecipeTypes.BULK_COOLING.getId(), (Class<RecipeHolder<BulkCoolingRecipe>>) (Class<?>) RecipeHolder.class),
            Component.translatable("fluidlogistics.recipe.fan_bulk_cooling"), new EmptyBackground(178, 72),
            new ItemIcon(AllBlocks.SNOW_GOLEM_FREEZER::asStack),
            () -> Minecraft.getInstance().level.getRecipeManager().getAllRecipesFor(type), List.of()));
        registration.addRecipeCategories(bulkCooling);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Adds the recipes the category's supplier returns, under the category's own recipe type.
        registration.addRecipes(bulkCooling.getRecipeType(), bulkCooling.getRecipes());
    }
}
