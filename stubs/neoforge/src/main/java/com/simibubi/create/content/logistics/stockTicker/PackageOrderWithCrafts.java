// Stand-in for Create 6's PackageOrderWithCrafts.
package com.simibubi.create.content.logistics.stockTicker;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.content.logistics.BigItemStack;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public record PackageOrderWithCrafts(PackageOrder orderedStacks, List<CraftingEntry> orderedCrafts) {
    public static final Codec<PackageOrderWithCrafts> CODEC = RecordCodecBuilder.create(i -> i.group(
        PackageOrder.CODEC.fieldOf("ordered_stacks").forGetter(PackageOrderWithCrafts::orderedStacks),
        CraftingEntry.CODEC.listOf().fieldOf("ordered_crafts").forGetter(PackageOrderWithCrafts::orderedCrafts)).apply(i, PackageOrderWithCrafts::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, PackageOrderWithCrafts> STREAM_CODEC = StreamCodec.composite(
        PackageOrder.STREAM_CODEC, PackageOrderWithCrafts::orderedStacks,
        CraftingEntry.STREAM_CODEC.apply(ByteBufCodecs.list()), PackageOrderWithCrafts::orderedCrafts, PackageOrderWithCrafts::new);

    public List<BigItemStack> stacks() { return orderedStacks.stacks(); }

    public record CraftingEntry(PackageOrder pattern, int count) {
        public static final Codec<CraftingEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
            PackageOrder.CODEC.fieldOf("pattern").forGetter(CraftingEntry::pattern),
            Codec.INT.fieldOf("count").forGetter(CraftingEntry::count)).apply(i, CraftingEntry::new));
        public static final StreamCodec<RegistryFriendlyByteBuf, CraftingEntry> STREAM_CODEC = StreamCodec.composite(
            PackageOrder.STREAM_CODEC, CraftingEntry::pattern, ByteBufCodecs.VAR_INT, CraftingEntry::count, CraftingEntry::new);
    }
}
