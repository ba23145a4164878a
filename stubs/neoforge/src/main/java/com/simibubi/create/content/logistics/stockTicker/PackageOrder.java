// Stand-in for Create 6's PackageOrder.
package com.simibubi.create.content.logistics.stockTicker;

import com.mojang.serialization.Codec;
import com.simibubi.create.content.logistics.BigItemStack;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public record PackageOrder(List<BigItemStack> stacks) {
    public static final Codec<PackageOrder> CODEC = BigItemStack.CODEC.listOf().xmap(PackageOrder::new, PackageOrder::stacks);
    public static final StreamCodec<RegistryFriendlyByteBuf, PackageOrder> STREAM_CODEC =
        BigItemStack.STREAM_CODEC.apply(ByteBufCodecs.list()).map(PackageOrder::new, PackageOrder::stacks);
}
