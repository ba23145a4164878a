/*
 * Entry point of the mod: Forge constructs it, and the constructor wires config, content
 * registries and optional Curios support onto the mod event bus before adding two lifecycle
 * listeners. Common setup then queues integration logging for the main thread, and client setup
 * hands off to ClientSetup only on a client distribution. The static is*Loaded helpers answer from
 * Forge's ModList and are shared with client code, which uses isSDLLoaded to choose between
 * lighting paths.
 */
package dev.thomas.diggerhelmet;

import com.mojang.logging.LogUtils;

import dev.thomas.diggerhelmet.client.ClientSetup;
import dev.thomas.diggerhelmet.common.init.registries.ModBlocks;
import dev.thomas.diggerhelmet.common.init.registries.ModCreativeTabs;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.common.init.registries.ModMenu;
import dev.thomas.diggerhelmet.common.init.registries.ModRecipeSerializers;
import dev.thomas.diggerhelmet.config.DiggerHelmetConfig;
import dev.thomas.diggerhelmet.entity.ModEntities;
import dev.thomas.diggerhelmet.integration.curios.CuriosIntegration;
import dev.thomas.diggerhelmet.loot.ModLootModifiers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * The annotation reads MOD_ID, so this constant must match the mod id declared in the mod metadata
 * for Forge to load the class.
 */
@Mod(DiggerHelmet.MOD_ID)
public class DiggerHelmet {
    public static final String MOD_ID = "diggerhelmet";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These ids go unchanged to ModList.isLoaded, so a misspelt id makes its helper report the mod
     * as absent.
     */
    private static final String SDL_MODID = "sodiumdynamiclights";
    private static final String CURIOS_MODID = "curios";
    private static final String TFC_AMBIENTAL_MODID = "tfcambiental";
    private static final String CREATE_MODID = "create";

    public DiggerHelmet() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        DiggerHelmetConfig.register();

        // Register registries
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModEntities.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModMenu.CONTAINERS.register(modEventBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);

        // Register Curios integration
        if (isCuriosLoaded()) {
            // Curios setup runs only when Curios is present, and it is attached here during
            // construction rather than in common setup.
            CuriosIntegration.setup(modEventBus);
        }

        // Register event handlers
        modEventBus.addListener(this::onCommonSetup);
        modEventBus.addListener(this::onClientSetup);
    }

    private void onCommonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("DiggerHelmet common setup starting...");
        // enqueueWork defers the lambda to the main thread after the parallel setup phase, so the
        // completion message below may be logged before the integration messages.
        event.enqueueWork(() -> {
            initializeIntegrations();
        });
        LOGGER.info("DiggerHelmet common setup completed");
    }

    /**
     * Only logs which optional integrations are present; the Curios hooks themselves were already
     * attached in the constructor.
     */
    private static void initializeIntegrations() {
        // Initialize Curios integration if available
        if (isCuriosLoaded()) {
            try {
                LOGGER.info("Curios integration available");
            } catch (Exception e) {
                LOGGER.warn("Failed to initialize Curios integration", e);
            }
        }

        // Check for SDL
        if (isSDLLoaded()) {
            try {
                LOGGER.info("Sodium Dynamic Lights integration available");
            } catch (Exception e) {
                LOGGER.warn("Failed to initialize SDL integration", e);
            }
        }
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        // The distribution check keeps ClientSetup, and the lighting classes it reaches, from
        // running on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            ClientSetup.init();
        }
    }

    /**
     * Each helper queries ModList on every call instead of caching the answer.
     */
    public static boolean isSDLLoaded() {
        return ModList.get().isLoaded(SDL_MODID);
    }

    public static boolean isCuriosLoaded() {
        return ModList.get().isLoaded(CURIOS_MODID);
    }

    public static boolean isTFCAmbientalLoaded() {
        return ModList.get().isLoaded(TFC_AMBIENTAL_MODID);
    }

    public static boolean isCreateLoaded() {
        return ModList.get().isLoaded(CREATE_MODID);
    }
}
