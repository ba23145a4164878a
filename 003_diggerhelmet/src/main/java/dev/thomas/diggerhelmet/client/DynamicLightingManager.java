package dev.thomas.diggerhelmet.client;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.integration.curios.CuriosLightingIntegration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dynamic lighting manager that uses SDL when available or
 * falls back to an internal implementation.
 * Features:
 * - Automatic SDL detection and integration
 * - Cached visibility checks to avoid expensive raycasts
 * - Reduced update frequency for better performance
 * - Distance-based culling
 * - Automatic cleanup of expired caches
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "diggerhelmet", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DynamicLightingManager {

    // FALLBACK SYSTEM: Internal lighting implementation (only used when SDL not available)
    private static final Map<Entity, LightSourceData> LIGHT_SOURCES = new ConcurrentHashMap<>();
    private static final double ARMOR_STAND_LIGHT_HEIGHT = 1.2;
    /**
     * Level given to each new fallback source, and returned by getLightLevel for a block that
     * holds a source exactly.
     */
    private static final int LIGHT_LEVEL = 12;
    /**
     * Size of the search box around the player, and the visibility distance for every supported
     * type except f_20529_.
     */
    private static final double RANGE = 24.0;

    // Shared helmet position tracking (used by both SDL and fallback)
    private static final Set<BlockPos> HELMET_POSITIONS = ConcurrentHashMap.newKeySet();
    private static final int HELMET_LIGHT_LEVEL = 14;
    /**
     * The helmet falloff in getDynamicLightLevelAt reaches zero at this distance, so blocks
     * farther than 7.75 from every helmet get 0.
     */
    private static final double MAX_DYNAMIC_RADIUS = 7.75;

    // Performance optimization constants
    private static final int UPDATE_INTERVAL = 5; // Update every 5 ticks instead of every tick
    private static final int VISIBILITY_CACHE_DURATION = 60; // Cache visibility for 60 ticks (3 seconds)
    /**
     * Checked only before new sources are added, so the map can hold more than 64 until the next
     * update trims it.
     */
    private static final int MAX_LIGHT_SOURCES = 64; // Maximum number of dynamic light sources
    /**
     * Counts END ticks and advances in SDL mode too. onRenderLevelStage reads it to tell whether a
     * tick update just ran.
     */
    private static int updateCounter = 0;

    /**
     * Keyed by entity. Entries are pruned only by cleanupExpiredCaches in fallback mode, or wiped
     * by clearAllLights.
     */
    private static final Map<Entity, VisibilityCache> VISIBILITY_CACHE = new ConcurrentHashMap<>();

    // Pre-computed set of supported entity types for faster lookups
    private static final Set<EntityType<?>> SUPPORTED_ENTITIES = Set.of(
            EntityType.f_20532_,
            EntityType.f_20501_,
            EntityType.f_20458_,
            EntityType.f_20529_
    );

    /**
     * lastUpdate is the creation time in ms. Entries are never changed: a moved source gets a new
     * instance, which also makes it the newest for removeOldestLightSources.
     */
    private static class LightSourceData {
        final BlockPos position;
        final long lastUpdate;
        final int lightLevel;

        LightSourceData(BlockPos position, int lightLevel) {
            this.position = position;
            this.lightLevel = lightLevel;
            this.lastUpdate = System.currentTimeMillis();
        }
    }

    private static class VisibilityCache {
        final boolean isVisible;
        final long timestamp;

        VisibilityCache(boolean isVisible) {
            this.isVisible = isVisible;
            this.timestamp = System.currentTimeMillis();
        }

        boolean isExpired() {
            // 60 ticks * 50 ms = 3000 ms, assuming 20 ticks per second. This uses wall-clock time,
            // so time while ticks are paused still ages entries.
            return System.currentTimeMillis() - timestamp > (VISIBILITY_CACHE_DURATION * 50); // Convert ticks to ms
        }
    }

    private static Minecraft getMinecraft() {
        return Minecraft.m_91087_();
    }

    // ===== SDL-AWARE SETUP AND CONFIGURATION =====

    /**
     * Setup method that automatically detects and uses the best available lighting system
     */
    public static void setup() {
        // init returns early when already initialized, so repeated setup calls do not register
        // handlers twice.
        if (DiggerHelmet.isSDLLoaded()) {
            SDLLightsAdapter.init();
            DiggerHelmet.LOGGER.info("Using SDL for dynamic lighting");
        } else {
            DiggerHelmet.LOGGER.info("Using optimized fallback dynamic lighting system");
            // Fallback system is already initialized as static fields
        }
    }

    /**
     * Check if dynamic lighting is active (SDL or fallback)
     */
    public static boolean isActive() {
        // True when SDL is absent, since the fallback runs then. Also true when SDL is present and
        // its adapter finished init. SDL present but not initialized means no system is active.
        return (DiggerHelmet.isSDLLoaded() && SDLLightsAdapter.isInitialized()) || !DiggerHelmet.isSDLLoaded();
    }

    // ===== EVENT HANDLING FOR FALLBACK SYSTEM =====

    /**
     * Refreshes helmet positions every tick and the fallback light sources every few ticks.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Level level = getMinecraft().f_91073_;
        LocalPlayer player = getMinecraft().f_91074_;

        // Helmet positions are not refreshed on this path, so they keep their last values while
        // there is no level or player. They must be refreshed before DynamicLightQuery and the
        // Flywheel compat read them below.
        if (level == null || player == null) return;

        // Always update helmet positions (needed by all systems)
        refreshHelmetPositions();
        // Toggle global dynamic-light availability to allow other mods to gate lookups
        DynamicLightQuery.setActive(!HELMET_POSITIONS.isEmpty());
        
        // INTEGRATION: Create Flywheel dynamic light compat
        CreateFlywheelLightCompat.refreshSections(HELMET_POSITIONS);
        
        // OPTIMIZATION: Only update lighting every few ticks (only for fallback system)
        updateCounter++;
        // The counter runs 1..5. The fifth tick resets it to 0 and falls through, so fallback
        // updates run once every 5 ticks.
        if (updateCounter < UPDATE_INTERVAL) return;
        updateCounter = 0;

        if (DiggerHelmet.isSDLLoaded()) {
            // SDL mode: SDL handles all updates automatically
            return;
        }

        // FALLBACK MODE: Update internal lighting system
        updateLightSources();
        // Expired visibility entries are pruned only here, that is in fallback mode on update
        // ticks.
        cleanupExpiredCaches();
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) return;

        if (!DiggerHelmet.isSDLLoaded()) {
            // FALLBACK MODE: Only update essential parts during render
            // Most updates happen in the tick event for better performance
            if (updateCounter == 0) {
                // updateCounter stays 0 from the update tick until the next tick increments it, so
                // every frame in that window re-runs the update. Before the first tick it is also
                // 0.
                updateLightSources();
            }
        }
        // SDL mode: SDL handles all rendering-related updates
    }

    // ===== FALLBACK SYSTEM IMPLEMENTATION (only used when SDL not available) =====

    private static void updateLightSources() {
        if (DiggerHelmet.isSDLLoaded()) return; // SDL handles this automatically

        Level level = getMinecraft().f_91073_;
        LocalPlayer player = getMinecraft().f_91074_;
        if (level == null || player == null) return;

        // OPTIMIZATION: Limit maximum number of light sources
        if (LIGHT_SOURCES.size() > MAX_LIGHT_SOURCES) {
            removeOldestLightSources();
        }

        // Remove invalid or distant sources
        Iterator<Map.Entry<Entity, LightSourceData>> iterator = LIGHT_SOURCES.entrySet().iterator();
        // Putting into a ConcurrentHashMap while iterating its entry set does not throw; the entry
        // for that key is replaced.
        while (iterator.hasNext()) {
            Map.Entry<Entity, LightSourceData> entry = iterator.next();
            Entity entity = entry.getKey();
            LightSourceData data = entry.getValue();

            // Any failed check removes the source, including a cached invisible result. The entry
            // is dropped first, then its old block is refreshed.
            if (!isValidLightSource(entity)) {
                iterator.remove();
                updateLightBlock(data.position, false);
                continue;
            }

            BlockPos newPos = calculateLightPosition(entity);
            // Only a change of block causes work. Moving within the same block keeps the old entry
            // and its timestamp.
            if (!newPos.equals(data.position)) {
                updateLightBlock(data.position, false);
                updateLightBlock(newPos, true);
                // The stored level is carried over, not LIGHT_LEVEL.
                LIGHT_SOURCES.put(entity, new LightSourceData(newPos, data.lightLevel));
            }
        }

        // Add new sources within range - OPTIMIZED with entity type filter
        AABB searchArea = new AABB(player.m_20183_()).m_82400_(RANGE);

        // Only supported types are returned here, so the checks below mainly test liveness, the
        // helmet and visibility.
        List<Entity> nearbyEntities = level.m_6249_(null, searchArea, DynamicLightingManager::isEntityTypeSupported);

        for (Entity entity : nearbyEntities) {
            // Existing keys are skipped because the loop above already refreshed them.
            if (!LIGHT_SOURCES.containsKey(entity) && isValidLightSource(entity)) {
                BlockPos pos = calculateLightPosition(entity);
                LIGHT_SOURCES.put(entity, new LightSourceData(pos, LIGHT_LEVEL));
                updateLightBlock(pos, true);
            }
        }
    }

    /**
     * OPTIMIZATION: Check if entity type is supported for dynamic lighting
     */
    private static boolean isEntityTypeSupported(Entity entity) {
        return SUPPORTED_ENTITIES.contains(entity.m_6095_());
    }

    /**
     * OPTIMIZATION: Remove oldest light sources when limit is exceeded
     */
    private static void removeOldestLightSources() {
        List<Map.Entry<Entity, LightSourceData>> sortedEntries = new ArrayList<>(LIGHT_SOURCES.entrySet());
        // Ascending by lastUpdate, so the sources created or moved longest ago come first.
        sortedEntries.sort(Comparator.comparingLong(e -> e.getValue().lastUpdate));

        // Example: with 70 sources, 70 - 64 + 10 = 16 are removed, leaving 54. The extra ten give
        // headroom before the next trim.
        int toRemove = LIGHT_SOURCES.size() - MAX_LIGHT_SOURCES + 10; // Remove extra to avoid frequent cleanup
        for (int i = 0; i < toRemove && i < sortedEntries.size(); i++) {
            Map.Entry<Entity, LightSourceData> entry = sortedEntries.get(i);
            LIGHT_SOURCES.remove(entry.getKey());
            updateLightBlock(entry.getValue().position, false);
        }
    }

    /**
     * Only visibility entries are pruned here; LIGHT_SOURCES is trimmed in updateLightSources.
     */
    private static void cleanupExpiredCaches() {
        VISIBILITY_CACHE.entrySet().removeIf(entry -> entry.getValue().isExpired());
    }

    private static void updateLightBlock(BlockPos pos, boolean addLight) {
        Level level = getMinecraft().f_91073_;
        if (level != null) {
            level.m_7726_().m_7827_().m_7174_(pos);
        }
    }

    /**
     * Checks run cheapest first and && stops early, so the raycast in isEntityVisible runs only
     * for live, supported entities wearing the helmet.
     */
    private static boolean isValidLightSource(Entity entity) {
        return entity != null &&
                entity.m_6084_() &&
                SUPPORTED_ENTITIES.contains(entity.m_6095_()) &&
                isWearingDiggerHelmet(entity) &&
                isEntityVisible(entity);
    }

    /**
     * The head slot is checked first. Curios is consulted only when it is loaded.
     */
    private static boolean isWearingDiggerHelmet(Entity entity) {
        if (entity instanceof LivingEntity living) {
            if (living.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof DiggerHelmetItem) {
                return true;
            }
            // Also consider Curios when available
            return DiggerHelmet.isCuriosLoaded() && CuriosLightingIntegration.isWearingDiggerHelmet(living);
        } else if (entity instanceof ArmorStand armorStand) {
            return armorStand.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof DiggerHelmetItem;
        }
        return false;
    }

    /**
     * PERFORMANCE: Cached visibility check to avoid expensive raycasts
     */
    private static boolean isEntityVisible(Entity entity) {
        // A fresh cached result is returned without rechecking distance, so a change in distance
        // or line of sight can take up to 3 seconds to show.
        VisibilityCache cached = VISIBILITY_CACHE.get(entity);
        if (cached != null && !cached.isExpired()) {
            return cached.isVisible;
        }

        // Perform the expensive visibility check
        LocalPlayer player = getMinecraft().f_91074_;
        // A missing player returns false and caches nothing.
        if (player == null || entity == null) return false;

        double distanceSquared = player.m_20280_(entity);
        // f_20529_ entities count up to 36 blocks and others up to RANGE (24). The comparison
        // below is squared: 1296 or 576.
        double checkRange = entity.m_6095_() == EntityType.f_20529_ ? 36.0 : RANGE;

        // Out-of-range results are cached too, so the entity is not rechecked until the entry
        // expires.
        if (distanceSquared > checkRange * checkRange) {
            VISIBILITY_CACHE.put(entity, new VisibilityCache(false));
            return false;
        }

        // For f_20529_ the ray aims at the same point where calculateLightPosition places the
        // light.
        Vec3 targetPos = entity.m_6095_() == EntityType.f_20529_
                ? new Vec3(entity.m_20185_(), entity.m_20186_() + ARMOR_STAND_LIGHT_HEIGHT, entity.m_20189_())
                : entity.m_146892_();

        HitResult result = player.m_9236_().m_45547_(new ClipContext(
                player.m_146892_(), targetPos,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player
        ));

        // Visible only when the ray hits nothing. Any block collision shape between the two points
        // hides the entity, while fluids never do.
        boolean isVisible = result.m_6662_() == HitResult.Type.MISS;
        VISIBILITY_CACHE.put(entity, new VisibilityCache(isVisible));
        return isVisible;
    }

    /**
     * For f_20529_ the light sits ARMOR_STAND_LIGHT_HEIGHT (1.2) above the entity's base; both
     * results are block positions.
     */
    private static BlockPos calculateLightPosition(Entity entity) {
        return entity.m_6095_() == EntityType.f_20529_
                ? BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + ARMOR_STAND_LIGHT_HEIGHT, entity.m_20189_())
                : BlockPos.m_274561_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    // ===== SHARED THIRD-PARTY COMPATIBILITY =====

    public static int getLightLevel(BlockPos pos) {
        // Only provide fallback lighting when SDL isn't handling it
        if (DiggerHelmet.isSDLLoaded() || getMinecraft().f_91073_ == null) return 0;

        // Check internal light sources (fallback system)
        for (LightSourceData data : LIGHT_SOURCES.values()) {
            // An exact match returns that source's level (12) at once.
            if (data.position.equals(pos)) {
                return data.lightLevel;
            }
        }

        // Check nearby light sources with distance falloff
        int maxLight = 0;
        for (LightSourceData data : LIGHT_SOURCES.values()) {
            double distance = Math.sqrt(data.position.m_123331_(pos));
            // Only blocks closer than 1.5 get falloff; distance 0 was handled above.
            if (distance < 1.5) {
                // Example: at distance 1.0 this is (int)(12 * 0.5) = 6, and at 1.4 it is (int)(12
                // * 0.1) = 1.
                int lightLevel = (int) (data.lightLevel * (1.5 - distance));
                maxLight = Math.max(maxLight, lightLevel);
            }
        }

        // 0 when no source lies within 1.5.
        return maxLight;
    }

    // ===== SHARED HELMET TRACKING (used by both SDL and fallback) =====

    public static void refreshHelmetPositions() {
        // Cleared first, so the set is empty whenever there is no level or player.
        HELMET_POSITIONS.clear();

        Level level = getMinecraft().f_91073_;
        LocalPlayer player = getMinecraft().f_91074_;
        if (level == null || player == null) return;

        AABB searchArea = new AABB(player.m_20183_()).m_82400_(RANGE);
        // Use the supported entity filter to reduce scan size
        List<Entity> nearby = level.m_6249_(null, searchArea, DynamicLightingManager::isEntityTypeSupported);
        // Several wearers in one block collapse into one position in the set.
        for (Entity entity : nearby) {
            // Unlike isValidLightSource, this makes no visibility check, so hidden wearers still
            // count.
            if (entity.m_6084_() && isWearingDiggerHelmet(entity)) {
                HELMET_POSITIONS.add(calculateLightPosition(entity));
            }
        }
    }

    /**
     * This is the live set, cleared and refilled every client tick, not a snapshot.
     */
    public static Set<BlockPos> getHelmetPositions() {
        return HELMET_POSITIONS;
    }

    // Check if any helmet lights are currently active (for other mod integrations)
    public static boolean hasHelmetLights() {
        return !HELMET_POSITIONS.isEmpty();
    }

    public static double getDynamicLightLevelAt(BlockPos pos) {
        if (DiggerHelmet.isSDLLoaded()) return 0.0; // SDL handles this internally

        if (HELMET_POSITIONS.isEmpty()) return 0.0;

        double max = 0.0;
        for (BlockPos source : HELMET_POSITIONS) {
            double dist = Math.sqrt(source.m_123331_(pos));
            if (dist <= MAX_DYNAMIC_RADIUS) {
                // Linear falloff from 14 at the helmet block to 0 at 7.75. Example: at distance
                // 3.875 the level is 7.0.
                double level = (1.0 - dist / MAX_DYNAMIC_RADIUS) * HELMET_LIGHT_LEVEL;
                if (level > max) max = level;
            }
        }

        // The strongest source wins rather than a sum, and the result is kept within 0 to 15.
        return Mth.m_14008_(max, 0.0, 15.0);
    }

    public static void clearAllLights() {
        if (!DiggerHelmet.isSDLLoaded()) {
            // Blocks are refreshed before the map is cleared, since their positions are known only
            // from its entries.
            LIGHT_SOURCES.values().forEach(data -> updateLightBlock(data.position, false));
            LIGHT_SOURCES.clear();
        }

        // Helmet state is cleared in both modes, and DynamicLightQuery is switched off to match
        // the empty set.
        HELMET_POSITIONS.clear();
        DynamicLightQuery.setActive(false);
        VISIBILITY_CACHE.clear();
    }

    // ===== DEBUG AND MONITORING =====

    public static int getLightSourceCount() {
        // Any reflection failure or a non-Integer result yields 0 rather than an exception.
        if (DiggerHelmet.isSDLLoaded() && SDLLightsAdapter.isInitialized()) {
            // Try to get count from SDL if possible
            try {
                Class<?> sdlClass = Class.forName("toni.sodiumdynamiclights.SodiumDynamicLights");
                Object sdlInstance = sdlClass.getMethod("get").invoke(null);
                return (Integer) sdlClass.getMethod("getLightSourcesCount").invoke(sdlInstance);
            } catch (Exception e) {
                return 0;
            }
        }
        // Reached when SDL is absent, or when it is loaded but not initialized, which reports 0.
        return DiggerHelmet.isSDLLoaded() ? 0 : LIGHT_SOURCES.size();
    }

    /**
     * DEBUG: Get performance statistics
     */
    public static String getPerformanceStats() {
        if (DiggerHelmet.isSDLLoaded() && SDLLightsAdapter.isInitialized()) {
            return String.format("SDL Active - Lights: %d", getLightSourceCount());
        } else if (!DiggerHelmet.isSDLLoaded()) {
            return String.format("Fallback Active - Lights: %d, Cached visibility: %d, Update interval: %d ticks",
                    LIGHT_SOURCES.size(), VISIBILITY_CACHE.size(), UPDATE_INTERVAL);
        } else {
            // Reached when SDL is loaded but its adapter did not finish init.
            return "No lighting system active";
        }
    }

    /**
     * FORCE: Trigger immediate update (for debugging or important state changes)
     */
    public static void forceUpdate() {
        // With SDL loaded but not initialized, this does nothing.
        if (DiggerHelmet.isSDLLoaded() && SDLLightsAdapter.isInitialized()) {
            // Nothing to do: SDL evaluates its handlers on its own update cycle
        } else if (!DiggerHelmet.isSDLLoaded()) {
            updateLightSources();
        }
    }
}
