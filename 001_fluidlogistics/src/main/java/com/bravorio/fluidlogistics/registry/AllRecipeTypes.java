/*
 * Each instance registers a serializer and a recipe type under the same name in its constructor,
 * so creating BULK_COOLING during class initialisation queues both deferred entries.
 * register(IEventBus) then hooks both registers to the mod bus. The instance also serves as
 * Create's IRecipeTypeInfo and hands out its id and, once registered, the serializer and the type.
 */
package com.bravorio.fluidlogistics.registry;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.processing.cooling.BulkCoolingRecipe;
import com.simibubi.create.content.processing.recipe.StandardProcessingRecipe;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Fan bulk cooling's recipe type and serializer, both registered as {@code fluidlogistics:bulk_cooling}.
 */
public final class AllRecipeTypes implements IRecipeTypeInfo {

    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
        DeferredRegister.create(Registries.RECIPE_SERIALIZER, FluidLogistics.ID);
    private static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, FluidLogistics.ID);

    /**
     * This must stay below SERIALIZERS and TYPES: static fields initialise in textual order, and
     * the constructor calls register on both.
     */
    public static final AllRecipeTypes BULK_COOLING = new AllRecipeTypes("bulk_cooling");

    private final ResourceLocation id;
    private final Supplier<? extends RecipeSerializer<?>> serializer;
    private final Supplier<? extends RecipeType<?>> type;

    private AllRecipeTypes(String name) {
        id = FluidLogistics.asResource(name);
        // Every recipe the serializer decodes is built with this instance as its type info, so it
        // reports bulk_cooling as its type.
        serializer = SERIALIZERS.register(name, () -> new StandardProcessingRecipe.Serializer<>(params -> new BulkCoolingRecipe(this, params)));
        // RecipeType.simple makes a type that is identified only by the id, which is also its
        // toString.
        type = TYPES.register(name, () -> RecipeType.simple(id));
    }

    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
        TYPES.register(modEventBus);
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RecipeSerializer<?>> T getSerializer() {
        // Unchecked: the caller must ask for the standard processing serializer created above.
        return (T) serializer.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RecipeType<?>> T getType() {
        return (T) type.get();
    }
}
