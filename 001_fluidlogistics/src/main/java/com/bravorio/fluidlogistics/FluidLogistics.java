/*
 * Sets up the whole mod when NeoForge builds it through the @Mod annotation. The static block
 * fills three deferred registers before the constructor runs, and the constructor then attaches
 * them and the other registry holders to the mod bus so their entries are created when the
 * registration events fire. It also registers the payloads and the common config, and subscribes
 * listeners for block entity types, registry aliases, data maps, capabilities and common setup.
 * Common setup then queues the work that needs finished registries. Client wiring lives in the
 * nested Client class and is reached only on a physical client.
 */
package com.bravorio.fluidlogistics;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;
import com.simibubi.create.foundation.item.render.SimpleCustomRenderer;
import com.bravorio.fluidlogistics.api.packager.PackageResources;
import com.bravorio.fluidlogistics.compat.createdragonsplus.CreateDragonsPlusCompat;
import com.bravorio.fluidlogistics.content.fluids.flowMeter.FlowRateDisplaySource;
import com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank.client.InfiniteFluidTankItemRenderer;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineRenderer;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineVisual;
import com.bravorio.fluidlogistics.content.logistics.copperBasket.CopperBasketBlockEntity;
import com.bravorio.fluidlogistics.content.logistics.copperBasket.CopperBasketRenderer;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerBlockEntity;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerFuelManager;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerRenderer;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerSnowflakeParticle;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerVisual;
import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.bravorio.fluidlogistics.infrastructure.config.FluidHatchAdvertisedCondition;
import com.bravorio.fluidlogistics.infrastructure.network.FluidLogisticsPackets;
import com.bravorio.fluidlogistics.migration.item.LegacyItemAliases;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;
import com.bravorio.fluidlogistics.registry.AllBlocks;
import com.bravorio.fluidlogistics.registry.AllDataComponents;
import com.bravorio.fluidlogistics.registry.AllFluidLogisticsParticleTypes;
import com.bravorio.fluidlogistics.registry.AllItems;
import com.bravorio.fluidlogistics.registry.AllPartialModels;
import com.bravorio.fluidlogistics.registry.AllRecipeTypes;
import com.mojang.serialization.MapCodec;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

/**
 * Mod entry point. It registers what no annotation reaches: the registries, the listeners on the
 * mod bus, the payloads, the config and, on the client, renderers, visuals and particles.
 */
@Mod(FluidLogistics.ID)
public final class FluidLogistics {

    public static final String ID = "fluidlogistics";

    /**
     * Stress capacity per rpm of one oscillating engine at full efficiency, the same as one steam
     * engine.
     */
    private static final double ENGINE_CAPACITY = 1024;

    /**
     * Holds entries for Create's display source registry; the static block adds entries and the
     * constructor attaches it to the bus.
     */
    private static final DeferredRegister<DisplaySource> DISPLAY_SOURCES =
        DeferredRegister.create(CreateRegistries.DISPLAY_SOURCE, ID);
    /**
     * Registering a condition codec under this namespace lets data files name the condition as
     * fluidlogistics:fluid_hatch_advertised.
     */
    private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODECS =
        DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, ID);
    /**
     * Arm interaction point types go into Create's own registry, keyed under this mod's namespace
     * like the other two registers.
     */
    private static final DeferredRegister<ArmInteractionPointType> ARM_INTERACTION_POINT_TYPES =
        DeferredRegister.create(CreateRegistries.ARM_INTERACTION_POINT_TYPE, ID);

    static {
        // Only a supplier is stored here; the display source is built when the registry event
        // fires, not during class initialization.
        DISPLAY_SOURCES.register("flow_rate", FlowRateDisplaySource::new);
        CONDITION_CODECS.register("fluid_hatch_advertised", () -> FluidHatchAdvertisedCondition.CODEC);
        // Mechanical arms may target freezers; old saves name this type by the freezer's former ids.
        ARM_INTERACTION_POINT_TYPES.register("snow_golem_freezer", () -> new ArmInteractionPointType() {
            // Only a freezer block state qualifies, so this type never claims a point on any other
            // block.
            @Override
            public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
                return state.is(AllBlocks.SNOW_GOLEM_FREEZER.get());
            }

            // The point is the base ArmInteractionPoint with no overrides, bound to this type and
            // the given position and state.
            @Override
            public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
                return new ArmInteractionPoint(this, level, pos, state);
            }
        });
    }

    /**
     * NeoForge passes the mod bus and container. Each register must be attached here, before the
     * bus fires its registration events, or its entries are never created; the static block has
     * already run because class initialization precedes the constructor.
     */
    public FluidLogistics(IEventBus modEventBus, ModContainer modContainer) {
        AllBlocks.register(modEventBus);
        AllItems.register(modEventBus);
        AllBlockEntities.register(modEventBus);
        AllDataComponents.register(modEventBus);
        AllFluidLogisticsParticleTypes.register(modEventBus);
        DISPLAY_SOURCES.register(modEventBus);
        CONDITION_CODECS.register(modEventBus);
        ARM_INTERACTION_POINT_TYPES.register(modEventBus);
        AllRecipeTypes.register(modEventBus);
        FluidLogisticsPackets.register();
        // COMMON config is loaded on both the client and the dedicated server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Each listener names its event class explicitly, so the bus does not need to infer the
        // event type from the method reference.
        modEventBus.addListener(BlockEntityTypeAddBlocksEvent.class, FluidProxyRegistry::register);
        modEventBus.addListener(RegisterEvent.class, LegacyItemAliases::register);
        modEventBus.addListener(RegisterDataMapTypesEvent.class, SnowGolemFreezerFuelManager::registerDataMaps);
        // Two listeners on the same capabilities event; the bus calls both, one for baskets and
        // one for freezers.
        modEventBus.addListener(RegisterCapabilitiesEvent.class, CopperBasketBlockEntity::registerCapabilities);
        modEventBus.addListener(RegisterCapabilitiesEvent.class, SnowGolemFreezerBlockEntity::registerCapabilities);
        modEventBus.addListener(FMLCommonSetupEvent.class, FluidLogistics::commonSetup);

        // Client is referenced only inside this branch, so its class and the renderer classes it
        // imports stay unloaded on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Client.register(modEventBus);
        }
    }

    /**
     * Builds an id in this mod's namespace; asResource("fluid") gives fluidlogistics:fluid.
     */
    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }

    /**
     * Runs once every registry is complete: the fluid proxies exist, so package resources can be
     * used, and the engine block can be given its stress capacity.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        // Setup listeners can run in parallel with other mods; enqueueWork moves this block onto
        // the main thread, so the stress map and the compat registration are not written
        // concurrently.
        event.enqueueWork(() -> {
            // From here on PackageResources.isBootstrapped returns true.
            PackageResources.bootstrap();
            // The capacity is a constant supplier, so every oscillating engine reports 1024
            // regardless of its state.
            BlockStressValues.CAPACITIES.register(AllBlocks.OSCILLATING_STEAM_ENGINE.get(), () -> ENGINE_CAPACITY);
            // The compat class is touched only when that mod is present, so its classes are never
            // loaded without it.
            if (ModList.get().isLoaded("create_dragons_plus")) {
                CreateDragonsPlusCompat.register();
            }
        });
    }

    /**
     * Client-only wiring, kept in its own class so a dedicated server never loads client classes.
     */
    private static final class Client {

        /**
         * No instances; the class only groups static client hooks.
         */
        private Client() {
        }

        static void register(IEventBus modEventBus) {
            // Partial models are initialized up front, before any of the listeners below fire.
            AllPartialModels.init();
            modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class, Client::registerRenderers);
            modEventBus.addListener(RegisterParticleProvidersEvent.class, Client::registerParticles);
            modEventBus.addListener(RegisterClientExtensionsEvent.class, Client::registerItemRenderers);
            // Flywheel visualizers are set up during client setup, after the block entity types
            // exist.
            modEventBus.addListener(FMLClientSetupEvent.class, Client::registerVisuals);
        }

        private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(AllBlockEntities.SNOW_GOLEM_FREEZER.get(), SnowGolemFreezerRenderer::new);
            event.registerBlockEntityRenderer(AllBlockEntities.COPPER_BASKET.get(), CopperBasketRenderer::new);
            event.registerBlockEntityRenderer(AllBlockEntities.OSCILLATING_STEAM_ENGINE.get(), OscillatingSteamEngineRenderer::new);
        }

        private static void registerParticles(RegisterParticleProvidersEvent event) {
            event.registerSpriteSet(AllFluidLogisticsParticleTypes.SNOW_GOLEM_FREEZER_SNOWFLAKE.get(),
                SnowGolemFreezerSnowflakeParticle.Provider::new);
        }

        private static void registerItemRenderers(RegisterClientExtensionsEvent event) {
            // The same item is both the renderer's target and the item the extension is registered
            // for.
            event.registerItem(SimpleCustomRenderer.create(AllItems.INFINITE_FLUID_TANK.get(), new InfiniteFluidTankItemRenderer()),
                AllItems.INFINITE_FLUID_TANK.get());
        }

        /**
         * The block-entity renderers stay registered as well; each returns early while Flywheel
         * draws its block entity.
         */
        private static void registerVisuals(FMLClientSetupEvent event) {
            // skipVanillaRender returns false for every block entity, so the renderers registered
            // above are never switched off by Flywheel.
            SimpleBlockEntityVisualizer.builder(AllBlockEntities.SNOW_GOLEM_FREEZER.get())
                .factory(SnowGolemFreezerVisual::new)
                .skipVanillaRender(be -> false)
                .apply();
            SimpleBlockEntityVisualizer.builder(AllBlockEntities.OSCILLATING_STEAM_ENGINE.get())
                .factory(OscillatingSteamEngineVisual::new)
                .skipVanillaRender(be -> false)
                .apply();
        }
    }
}
