// Stand-in for Create 6's ProcessingOutput.
package com.simibubi.create.content.processing.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.ItemStack;

public class ProcessingOutput {
    public static final Codec<ProcessingOutput> CODEC = RecordCodecBuilder.create(i -> i.group(
        ItemStack.CODEC.fieldOf("item").forGetter(ProcessingOutput::getStack),
        Codec.FLOAT.optionalFieldOf("chance", 1f).forGetter(ProcessingOutput::getChance)).apply(i, ProcessingOutput::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, ProcessingOutput> STREAM_CODEC = StreamCodec.composite(
        ItemStack.STREAM_CODEC, ProcessingOutput::getStack, ByteBufCodecs.FLOAT, ProcessingOutput::getChance, ProcessingOutput::new);

    private final ItemStack stack;
    private final float chance;

    public ProcessingOutput(ItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    public ItemStack getStack() { return stack; }

    public float getChance() { return chance; }
}
