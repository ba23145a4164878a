// Stand-in for Create 6's ProcessingRecipeParams.
package com.simibubi.create.content.processing.recipe;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.crafting.Ingredient;

public class ProcessingRecipeParams {
    /**
     * Reads only ingredients, results and processing time in this stub, whereas Create's params
     * also carry fluid ingredients, fluid results and a required heat level.
     */
    public static final MapCodec<ProcessingRecipeParams> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
        Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(p -> p.ingredients),
        ProcessingOutput.CODEC.listOf().fieldOf("results").forGetter(p -> p.results),
        Codec.INT.optionalFieldOf("processing_time", 0).forGetter(p -> p.processingDuration)).apply(i, ProcessingRecipeParams::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, ProcessingRecipeParams> STREAM_CODEC = StreamCodec.composite(
        Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list()), p -> p.ingredients,
        ProcessingOutput.STREAM_CODEC.apply(ByteBufCodecs.list()), p -> p.results,
        ByteBufCodecs.VAR_INT, p -> p.processingDuration, ProcessingRecipeParams::new);

    protected final NonNullList<Ingredient> ingredients = NonNullList.create();
    protected final NonNullList<ProcessingOutput> results = NonNullList.create();
    protected final int processingDuration;

    public ProcessingRecipeParams(List<Ingredient> ingredients, List<ProcessingOutput> results, int processingDuration) {
        this.ingredients.addAll(ingredients);
        this.results.addAll(results);
        this.processingDuration = processingDuration;
    }
}
