/*
 * Holds the ordered, unmodifiable list of fluid entries a package carries, with a codec for saved
 * data and a stream codec for network sync that both convert through the plain list. The compact
 * constructor copies the list and rejects empty entries, so every instance, whether decoded or
 * built by single, holds only non-empty entries.
 */
package com.bravorio.fluidlogistics.datacomponent;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.fluids.FluidStack;

public record PackageFluidContents(List<FluidTankContent> tanks) {

    public static final int MAX_FLUIDS = 10;

    public static final Codec<PackageFluidContents> CODEC =
        FluidTankContent.CODEC.listOf().xmap(PackageFluidContents::new, PackageFluidContents::tanks);

    public static final StreamCodec<RegistryFriendlyByteBuf, PackageFluidContents> STREAM_CODEC =
        FluidTankContent.STREAM_CODEC.apply(ByteBufCodecs.list())
            .map(PackageFluidContents::new, PackageFluidContents::tanks);

    public PackageFluidContents {
        // List.copyOf detaches the list from the caller's and makes it unmodifiable; it throws
        // NullPointerException on a null list or null element.
        tanks = List.copyOf(tanks);

        // Any empty entry, from a caller or from a decoded list, makes construction throw.
        if (tanks.stream().anyMatch(FluidTankContent::isEmpty)) {
            throw new IllegalArgumentException("package fluid slots must not be empty");
        }
    }

    public static PackageFluidContents single(FluidStack fluid) {
        return new PackageFluidContents(List.of(new FluidTankContent(fluid)));
    }

    /**
     * True only when there are no entries; since entries can't be empty, this means the package
     * holds no fluid.
     */
    public boolean isEmpty() {
        return tanks.isEmpty();
    }
}
