/*
 * Registers helmet light handlers with a dynamic lights API that is reached only through
 * reflection at runtime, so its classes need not be present at compile time. init runs once: it
 * first switches on two config options and saves them if either changed, then builds one Proxy
 * handler per entity type and passes each to the static registerDynamicLightHandler method. Each
 * proxy answers getLuminance through getDiggerHelmetLuminance, which picks a level from the
 * constants below based on what the entity wears or holds, and answers isWaterSensitive with true.
 * The initialized flag is the only shared state, and isInitialized exposes it.
 */
package dev.thomas.diggerhelmet.client;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.integration.curios.CuriosLightingIntegration;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * SDL adapter that registers DiggerHelmet light handlers with the lambdynlights API
 * through reflection and auto-configures SDL settings
 */
public final class SDLLightsAdapter {

    // Light levels adjusted for gameplay balance
    private static final int PLAYER_HELMET_LIGHT = 14;
    /**
     * Lower than the worn level of 14, and used only for a player who wears no helmet in the head
     * slot or through Curios but holds one in either hand.
     */
    private static final int PLAYER_HAND_LIGHT = 10;
    private static final int MOB_LIGHT = 12;
    private static final int ARMOR_STAND_LIGHT = 10;

    /**
     * Each listed type gets its own proxy and registration in registerMobHandlers, all using the
     * generic living-entity level.
     */
    private static final List<EntityType<? extends LivingEntity>> SUPPORTED_MOBS = Arrays.asList(
            EntityType.f_20501_,
            EntityType.f_20458_
    );

    /**
     * Set once init has run its body and never reset, so later init calls return early.
     */
    private static boolean initialized = false;

    /**
     * Initialize SDL adapter - registers handlers and auto-configures SDL settings
     */
    public static void init() {
        // Returns before any reflective lookup when the API mod is absent, or when an earlier call
        // already finished.
        if (!DiggerHelmet.isSDLLoaded() || initialized) {
            return;
        }

        try {
            // Auto-configure SDL settings if needed
            enableSDLSettings();

            // Register our light handlers
            registerHandlers();

            // enableSDLSettings and registerHandlers catch and log their own exceptions, so this
            // flag is set even if one of their steps failed; it records that init ran, not that
            // every handler registered.
            initialized = true;
            DiggerHelmet.LOGGER.info("Enhanced SDL integration initialized successfully");

        } catch (Exception e) {
            // Only an exception that escapes both helpers ends up here, and it leaves initialized
            // false, so a later init call runs again.
            DiggerHelmet.LOGGER.error("Failed to initialize enhanced SDL integration", e);
        }
    }

    /**
     * Automatically enable required SDL settings
     */
    private static void enableSDLSettings() {
        try {
            // Use reflection for SDL config since it might not be available at compile time
            Class<?> sdlClass = Class.forName("toni.sodiumdynamiclights.SodiumDynamicLights");
            // get is static, so invoke takes a null target and returns the instance whose config
            // field is read next.
            Object sdlInstance = sdlClass.getMethod("get").invoke(null);
            Object config = sdlClass.getField("config").get(sdlInstance);

            Class<?> configClass = Class.forName("toni.sodiumdynamiclights.DynamicLightsConfig");

            // Check current settings
            Object entitiesLightSource = configClass.getMethod("getEntitiesLightSource").invoke(config);
            // Each option is a wrapper object whose own get and set methods are looked up on its
            // runtime class. The Boolean is unboxed in the check below, so a null result would
            // throw and be caught as a warning.
            Boolean entitiesEnabled = (Boolean) entitiesLightSource.getClass().getMethod("get").invoke(entitiesLightSource);

            Object selfLightSource = configClass.getMethod("getSelfLightSource").invoke(config);
            Boolean selfEnabled = (Boolean) selfLightSource.getClass().getMethod("get").invoke(selfLightSource);

            // Makes sure the config is written at most once, and not at all when both options were
            // already on.
            boolean needsSave = false;

            if (!entitiesEnabled) {
                // set is looked up with an Object parameter, matching a generic setter, and true
                // is autoboxed into it.
                entitiesLightSource.getClass().getMethod("set", Object.class).invoke(entitiesLightSource, true);
                needsSave = true;
                DiggerHelmet.LOGGER.info("Auto-enabled Dynamic Entity Lighting for DiggerHelmet");
            }

            if (!selfEnabled) {
                selfLightSource.getClass().getMethod("set", Object.class).invoke(selfLightSource, true);
                needsSave = true;
                DiggerHelmet.LOGGER.info("Auto-enabled Self Light Source for DiggerHelmet");
            }

            if (needsSave) {
                // SPECS is static, hence the null target; one save persists both changes.
                Object specs = configClass.getField("SPECS").get(null);
                specs.getClass().getMethod("save").invoke(specs);
                DiggerHelmet.LOGGER.info("SDL configuration saved");
            }

        } catch (Exception e) {
            // A reflective failure, such as a method that cannot be found, is only logged as a
            // warning, and init still goes on to register handlers.
            DiggerHelmet.LOGGER.warn("Could not automatically configure SDL settings", e);
        }
    }

    /**
     * Register light handlers with SDL
     */
    private static void registerHandlers() {
        try {
            // Use reflection to access SDL API since it might not be on classpath at compile time
            Class<?> handlersClass = Class.forName("dev.lambdaurora.lambdynlights.api.DynamicLightHandlers");
            // The interface each proxy implements; the three register methods share these two
            // Class objects.
            Class<?> handlerClass = Class.forName("dev.lambdaurora.lambdynlights.api.DynamicLightHandler");

            // Register player handler
            registerPlayerHandler(handlersClass, handlerClass);

            // Register mob handlers
            registerMobHandlers(handlersClass, handlerClass);

            // Register armor stand handler
            registerArmorStandHandler(handlersClass, handlerClass);

        } catch (Exception e) {
            DiggerHelmet.LOGGER.error("Failed to register SDL handlers", e);
        }
    }

    /**
     * Register player light handler
     */
    private static void registerPlayerHandler(Class<?> handlersClass, Class<?> handlerClass) {
        // Each register method has its own try, so one failed registration does not stop the
        // others.
        try {
            // Create proxy for DynamicLightHandler interface
            Object handler = Proxy.newProxyInstance(
                    handlerClass.getClassLoader(),
                    new Class[]{handlerClass},
                    (proxy, method, args) -> {
                        // The handler is registered for a single entity type, and the entity it
                        // lights arrives as the first argument.
                        Player entity = (Player) args[0];

                        // Calls are dispatched by method name: getLuminance returns the computed
                        // level, isWaterSensitive returns true, and every other interface method
                        // gets null.
                        switch (method.getName()) {
                            case "getLuminance":
                                return getDiggerHelmetLuminance(entity);
                            case "isWaterSensitive":
                                return true;
                            default:
                                return null;
                        }
                    }
            );

            // Register with SDL
            handlersClass.getMethod("registerDynamicLightHandler", EntityType.class, handlerClass)
                    .invoke(null, EntityType.f_20532_, handler);

        } catch (Exception e) {
            DiggerHelmet.LOGGER.error("Failed to register player light handler", e);
        }
    }

    /**
     * Register mob light handlers
     */
    private static void registerMobHandlers(Class<?> handlersClass, Class<?> handlerClass) {
        // Builds one proxy per listed type; a failure is logged with that type and the loop
        // continues with the next one.
        for (EntityType<? extends LivingEntity> mobType : SUPPORTED_MOBS) {
            try {
                Object handler = Proxy.newProxyInstance(
                        handlerClass.getClassLoader(),
                        new Class[]{handlerClass},
                        (proxy, method, args) -> {
                            LivingEntity entity = (LivingEntity) args[0];

                            switch (method.getName()) {
                                case "getLuminance":
                                    return getDiggerHelmetLuminance(entity);
                                case "isWaterSensitive":
                                    return true;
                                default:
                                    return null;
                            }
                        }
                );

                handlersClass.getMethod("registerDynamicLightHandler", EntityType.class, handlerClass)
                        .invoke(null, mobType, handler);

            } catch (Exception e) {
                DiggerHelmet.LOGGER.error("Failed to register mob light handler for " + mobType, e);
            }
        }
    }

    /**
     * Register armor stand handler
     */
    private static void registerArmorStandHandler(Class<?> handlersClass, Class<?> handlerClass) {
        try {
            Object handler = Proxy.newProxyInstance(
                    handlerClass.getClassLoader(),
                    new Class[]{handlerClass},
                    (proxy, method, args) -> {
                        ArmorStand entity = (ArmorStand) args[0];

                        switch (method.getName()) {
                            case "getLuminance":
                                return getDiggerHelmetLuminance(entity);
                            case "isWaterSensitive":
                                return true;
                            default:
                                return null;
                        }
                    }
            );

            // registerDynamicLightHandler is static, so invoke gets null as its target and pairs
            // this proxy with the given entity type.
            handlersClass.getMethod("registerDynamicLightHandler", EntityType.class, handlerClass)
                    .invoke(null, EntityType.f_20529_, handler);

        } catch (Exception e) {
            DiggerHelmet.LOGGER.error("Failed to register armor stand light handler", e);
        }
    }

    /**
     * Helper method to calculate light level based on DiggerHelmet usage
     */
    private static int getDiggerHelmetLuminance(Entity entity) {
        // Players get 14 when wearing a helmet, otherwise 10 when holding one, otherwise 0.
        // Example: a player with no helmet worn and one in the off hand returns 10.
        if (entity instanceof Player player) {
            if (isWearingDiggerHelmet(player)) {
                return PLAYER_HELMET_LIGHT;
            } else if (isHoldingDiggerHelmet(player)) {
                return PLAYER_HAND_LIGHT;
            }
        } else if (entity instanceof ArmorStand armorStand) {
            // Armor stands are living entities too, so they are checked before the generic mob case
            if (isWearingDiggerHelmet(armorStand)) {
                // ArmorStand is tested before the LivingEntity branch, so an armor stand wearing
                // the helmet yields 10 rather than the mob level of 12.
                return ARMOR_STAND_LIGHT;
            }
        } else if (entity instanceof LivingEntity living) {
            if (isWearingDiggerHelmet(living)) {
                return MOB_LIGHT;
            }
        }

        // 0 means the entity gives off no light from this handler.
        return 0;
    }

    /**
     * Check if entity is wearing the DiggerHelmet (including Curios)
     */
    private static boolean isWearingDiggerHelmet(Entity entity) {
        // The head slot is checked first; Curios is consulted only when the slot holds no helmet
        // and that mod is loaded, so CuriosLightingIntegration is not called otherwise.
        if (entity instanceof LivingEntity living) {
            ItemStack helmet = living.m_6844_(EquipmentSlot.HEAD);
            if (helmet.m_41720_() instanceof DiggerHelmetItem) {
                return true;
            }
            // Also consider Curios when available
            return DiggerHelmet.isCuriosLoaded() && CuriosLightingIntegration.isWearingDiggerHelmet(living);
        } else if (entity instanceof ArmorStand armorStand) {
            ItemStack helmet = armorStand.m_6844_(EquipmentSlot.HEAD);
            return helmet.m_41720_() instanceof DiggerHelmetItem;
        }
        return false;
    }

    /**
     * Check if player is holding the DiggerHelmet
     */
    private static boolean isHoldingDiggerHelmet(Player player) {
        // Checks the main hand and then the off hand; a helmet in either hand is enough.
        return player.m_21205_().m_41720_() instanceof DiggerHelmetItem
                || player.m_21206_().m_41720_() instanceof DiggerHelmetItem;
    }

    /**
     * Check if this adapter has been initialized
     */
    public static boolean isInitialized() {
        // DynamicLightingManager combines this with the load check to decide whether the API-based
        // system counts as active.
        return initialized;
    }
}
