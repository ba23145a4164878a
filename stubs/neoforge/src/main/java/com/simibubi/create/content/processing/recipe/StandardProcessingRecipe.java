// Stand-in for Create 6's StandardProcessingRecipe.
package com.simibubi.create.content.processing.recipe;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.foundation.recipe.IRecipeTypeInfo;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.*;

public abstract class StandardProcessingRecipe<I extends RecipeInput> extends ProcessingRecipe<I, ProcessingRecipeParams> {
    public StandardProcessingRecipe(IRecipeTypeInfo typeInfo, ProcessingRecipeParams params) { super(typeInfo, params); }

    @FunctionalInterface
    public interface Factory<R extends StandardProcessingRecipe<?>> {
        R create(ProcessingRecipeParams params);
    }

    public static class Serializer<R extends StandardProcessingRecipe<?>> implements RecipeSerializer<R> {
        private final MapCodec<R> codec;
        private final StreamCodec<RegistryFriendlyByteBuf, R> streamCodec;

        public Serializer(Factory<R> factory) {
            codec = ProcessingRecipeParams.CODEC.xmap(factory::create, recipe -> recipe.params);
            streamCodec = ProcessingRecipeParams.STREAM_CODEC.map(factory::create, recipe -> recipe.params);
        }

        @Override
        public MapCodec<R> codec() { return codec; }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, R> streamCodec() { return streamCodec; }
    }
}
