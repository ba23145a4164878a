/*
 * Registers the mod's three blocks through a DeferredRegister, each with properties fixed at
 * construction. strength(f) sets both the break time and the explosion resistance, and noOcclusion
 * on the freezer and the engine stops them hiding neighbouring faces. Each holder is wrapped in a
 * Registrate BlockEntry, which AllBlockEntities and AllItems resolve with get() inside their own
 * registration suppliers.
 */
package com.bravorio.fluidlogistics.registry;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineBlock;
import com.bravorio.fluidlogistics.content.logistics.copperBasket.CopperBasketBlock;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AllBlocks {

    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, FluidLogistics.ID);

    public static final BlockEntry<SnowGolemFreezerBlock> SNOW_GOLEM_FREEZER = register("snow_golem_freezer",
        () -> new SnowGolemFreezerBlock(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    public static final BlockEntry<CopperBasketBlock> COPPER_BASKET = register("copper_basket",
        () -> new CopperBasketBlock(BlockBehaviour.Properties.of().strength(3.0f)));

    public static final BlockEntry<OscillatingSteamEngineBlock> OSCILLATING_STEAM_ENGINE = register("oscillating_steam_engine",
        () -> new OscillatingSteamEngineBlock(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    private AllBlocks() {
    }

    private static <T extends Block> BlockEntry<T> register(String name, Supplier<T> block) {
        // The supplier is only invoked when the registry event fires, so no block is built at
        // class load.
        return new BlockEntry<>(BLOCKS.register(name, block));
    }

    public static void register(IEventBus modEventBus) {
        // Hooks the register to the mod event bus; the entries above are only filled in once the
        // block registry event fires.
        BLOCKS.register(modEventBus);
    }
}
