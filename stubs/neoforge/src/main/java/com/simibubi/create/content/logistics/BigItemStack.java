// Stand-in for Create 6's BigItemStack.
package com.simibubi.create.content.logistics;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.ItemStack;

public class BigItemStack {
    public static final Codec<BigItemStack> CODEC = RecordCodecBuilder.create(i -> i.group(
        ItemStack.OPTIONAL_CODEC.fieldOf("item_stack").forGetter(s -> s.stack),
        Codec.INT.fieldOf("count").forGetter(s -> s.count)).apply(i, BigItemStack::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, BigItemStack> STREAM_CODEC = StreamCodec.composite(
        ItemStack.OPTIONAL_STREAM_CODEC, s -> s.stack, ByteBufCodecs.VAR_INT, s -> s.count, BigItemStack::new);

    public ItemStack stack;
    public int count;

    public BigItemStack(ItemStack stack, int count) {
        this.stack = stack;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BigItemStack other && count == other.count && ItemStack.isSameItemSameComponents(stack, other.stack);
    }

    @Override
    public int hashCode() { return stack.getItem().hashCode() * 31 + count; }

    @Override
    public String toString() { return "(" + stack + " x" + count + ")"; }
}
