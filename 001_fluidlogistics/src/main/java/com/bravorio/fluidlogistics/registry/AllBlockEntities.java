/*
 * Registers the mod's block entity types through a NeoForge DeferredRegister and wraps each holder
 * in a Registrate BlockEntityEntry. Each type is built inside its supplier, which runs when the
 * registry event fires, so block.get() can resolve the matching AllBlocks entry at that point.
 * register(IEventBus) hooks the register to the mod bus, and the entries are only filled in after
 * that.
 */
package com.bravorio.fluidlogistics.registry;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineBlockEntity;
import com.bravorio.fluidlogistics.content.logistics.copperBasket.CopperBasketBlockEntity;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerBlockEntity;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.BlockEntry;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AllBlockEntities {

    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, FluidLogistics.ID);

    public static final BlockEntityEntry<SnowGolemFreezerBlockEntity> SNOW_GOLEM_FREEZER =
        register("snow_golem_freezer", SnowGolemFreezerBlockEntity::new, AllBlocks.SNOW_GOLEM_FREEZER);

    public static final BlockEntityEntry<CopperBasketBlockEntity> COPPER_BASKET =
        register("copper_basket", CopperBasketBlockEntity::new, AllBlocks.COPPER_BASKET);

    public static final BlockEntityEntry<OscillatingSteamEngineBlockEntity> OSCILLATING_STEAM_ENGINE =
        register("oscillating_steam_engine", OscillatingSteamEngineBlockEntity::new, AllBlocks.OSCILLATING_STEAM_ENGINE);

    private AllBlockEntities() {
    }

    /**
     * The block entities take their own type as first argument, so the type is built first and
     * handed to every block entity it creates.
     */
    private static <T extends BlockEntity> BlockEntityEntry<T> register(String name, Factory<T> factory, BlockEntry<?> block) {
        return new BlockEntityEntry<>(BLOCK_ENTITY_TYPES.register(name, () -> {
            // The factory lambda needs the finished type, which does not exist until build()
            // returns. The AtomicReference holds it: the lambda reads it only when a block entity
            // is created, and by then set() has stored the type.
            AtomicReference<BlockEntityType<T>> type = new AtomicReference<>();
            type.set(BlockEntityType.Builder.<T>of((pos, state) -> factory.create(type.get(), pos, state), block.get())
                .build(null));
            return type.get();
        }));
    }

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }

    @FunctionalInterface
    private interface Factory<T extends BlockEntity> {
        /**
         * type is the registered type of this entry; pos and state are passed on from the
         * builder's supplier.
         */
        T create(BlockEntityType<?> type, BlockPos pos, BlockState state);
    }
}
