package com.bravorio.fluidlogistics.registry;

import com.mojang.serialization.Codec;
import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.datacomponent.FluidTankContent;
import com.bravorio.fluidlogistics.datacomponent.PackageFluidContents;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The types are built right away, so stacks can compare against these constants; the register only
 * enters them into the registry.
 */
public final class AllDataComponents {

    private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, FluidLogistics.ID);

    /**
     * The fluid components of a fluid proxy key.
     */
    public static final DataComponentType<DataComponentPatch> FLUID_PROXY_COMPONENTS =
        register("fluid_proxy_components", DataComponentPatch.CODEC, DataComponentPatch.STREAM_CODEC);

    /**
     * The fluid in a legacy compressed tank.
     */
    public static final DataComponentType<FluidTankContent> FLUID_TANK_CONTENT =
        register("fluid_tank_content", FluidTankContent.CODEC, FluidTankContent.STREAM_CODEC);

    /**
     * The fluids carried by a package.
     */
    public static final DataComponentType<PackageFluidContents> PACKAGE_FLUID_CONTENT =
        register("package_fluid_content", PackageFluidContents.CODEC, PackageFluidContents.STREAM_CODEC);

    private AllDataComponents() {
    }

    private static <T> DataComponentType<T> register(String name, Codec<T> codec,
        StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
        DataComponentType<T> type = DataComponentType.<T>builder().persistent(codec).networkSynchronized(streamCodec).build();
        DATA_COMPONENTS.register(name, () -> type);
        return type;
    }

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
