/*
 * Declares two NeoForge data map types, one on items and one on fluids, that both decode a Fuel
 * record and are synced to clients. registerDataMaps must receive the data-map registration event
 * for either map to exist. After that, the find overloads read a stack's holder data and return
 * null for empty stacks or entries without fuel data.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.bravorio.fluidlogistics.FluidLogistics;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

import org.jetbrains.annotations.Nullable;

/**
 * 雪傀儡冻结器燃料管理器。
 *
 * <p>以数据映射（DataMap）形式挂载到物品与流体上，并同步到客户端。
 */
public final class SnowGolemFreezerFuelManager {

    /**
     * The boolean passed to synced marks syncing of this map as mandatory for connecting clients.
     */
    public static final DataMapType<Item, Fuel> ITEM_FUELS = DataMapType.builder(
            FluidLogistics.asResource("snow_golem_freezer_fuels"),
            Registries.ITEM,
            Fuel.ITEM_CODEC
    )
            .synced(Fuel.ITEM_CODEC, true)
            .build();

    /**
     * Reuses the item map's id, which works because the two maps are attached to different
     * registries.
     */
    public static final DataMapType<Fluid, Fuel> FLUID_FUELS = DataMapType.builder(
            FluidLogistics.asResource("snow_golem_freezer_fuels"),
            Registries.FLUID,
            Fuel.FLUID_CODEC
    )
            .synced(Fuel.FLUID_CODEC, true)
            .build();

    private SnowGolemFreezerFuelManager() {
    }

    public static void registerDataMaps(RegisterDataMapTypesEvent event) {
        event.register(ITEM_FUELS);
        event.register(FLUID_FUELS);
    }

    /**
     * 按物品查找燃料；非燃料返回 {@code null}。
     */
    @Nullable
    public static Fuel find(ItemStack stack) {
        // Empty stacks are treated as non-fuel before the holder is consulted.
        return stack.isEmpty() ? null : stack.getItemHolder().getData(ITEM_FUELS);
    }

    /**
     * 按流体查找燃料；非燃料返回 {@code null}。
     */
    @Nullable
    public static Fuel find(FluidStack stack) {
        return stack.isEmpty() ? null : stack.getFluidHolder().getData(FLUID_FUELS);
    }

    /**
     * 冻结器燃料。
     *
     * <p>物品燃料 {@code amount} 固定为 1，流体燃料 {@code amount} 取值范围为 1~1000。
     */
    public record Fuel(int coolTime, int amount) {

        /**
         * Item entries carry only cool_time, which must be a positive int; amount is always fixed
         * to 1 on decode and is not written back when encoding.
         */
        public static final Codec<Fuel> ITEM_CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ExtraCodecs.POSITIVE_INT.fieldOf("cool_time").forGetter(Fuel::coolTime)
        ).apply(instance, coolTime -> new Fuel(coolTime, 1)));

        /**
         * Fluid entries need both fields, and values of amount outside 1 to 1000 fail to decode;
         * for example, cool_time 200 with amount 250 gives Fuel(200, 250).
         */
        public static final Codec<Fuel> FLUID_CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ExtraCodecs.POSITIVE_INT.fieldOf("cool_time").forGetter(Fuel::coolTime),
                Codec.intRange(1, 1000).fieldOf("amount").forGetter(Fuel::amount)
        ).apply(instance, Fuel::new));
    }
}
