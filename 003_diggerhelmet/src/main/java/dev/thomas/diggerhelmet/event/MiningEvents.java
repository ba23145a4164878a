package dev.thomas.diggerhelmet.event;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.init.registries.ModTags;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.MiningSpeedModifier;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * MiningEvents with caching:
 * - Helmet state caching (avoids repeated tag lookups)
 * - Tool detection caching
 * - Periodic cache cleanup
 * - Player-specific cache invalidation
 */
@Mod.EventBusSubscriber(modid = "diggerhelmet", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MiningEvents {
    
    // Cache entry with expiration time
    private static class HelmetCache {
        final boolean hasSpeedModifier;
        final ItemStack helmet;
        final long timestamp;
        
        HelmetCache(boolean hasSpeedModifier, ItemStack helmet) {
            this.hasSpeedModifier = hasSpeedModifier;
            // The stored stack is what isValid compares against. A different item or NBT in the
            // slot forces a recompute.
            this.helmet = helmet.m_41777_();
            this.timestamp = System.currentTimeMillis();
        }
        
        boolean isExpired() {
            // Cache for 1 second (20 ticks equivalent)
            return System.currentTimeMillis() - timestamp > CACHE_DURATION;
        }
        
        boolean isValid(ItemStack currentHelmet) {
            // Check if helmet is still the same (item and NBT)
            return ItemStack.m_150942_(helmet, currentHelmet);
        }
    }
    
    // Performance caches
    private static final ConcurrentHashMap<Player, HelmetCache> HELMET_CACHE = new ConcurrentHashMap<>();
    private static final long CACHE_DURATION = 1000; // 1 second
    private static final ConcurrentHashMap<Item, Float> TOOL_MULTIPLIER_CACHE = new ConcurrentHashMap<>();
    
    // Performance tracking
    private static int cleanupCounter = 0;
    /**
     * This counts server ticks. 1200 ticks at the standard 20 ticks per second is one minute.
     */
    private static final int CLEANUP_INTERVAL = 1200; // 1 minute
    
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        BlockState state = event.getState();
        ItemStack heldItem = player.m_21205_();
        
        // Early exits with minimal checks
        if (!state.m_204336_(ModTags.Blocks.MINEABLE_WITH_SPEED_BOOSTER)) return;
        // The boost is skipped when this player check fails.
        if (!player.m_36298_(state)) return;
        
        // Check helmet with caching
        ItemStack helmet = getHelmetFromAnySlot(player);
        // The lookup is per player. A cached answer is reused for up to 1000 ms while the same
        // helmet stays in place.
        if (!hasSpeedModifierCached(helmet, player)) return;
        
        // Get multiplier with caching
        float multiplier = getMultiplierCached(heldItem);
        // A multiplier of 1.0 or less would not speed anything up. An empty hand, drills and
        // unmatched tools all map to 0 and stop here.
        if (multiplier <= 1.0f) return;
        
        // Apply speed boost
        event.setNewSpeed(event.getOriginalSpeed() * multiplier);
    }
    
    // Cleanup cache when player logs out
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        clearPlayerCache(event.getEntity());
    }
    
    // Periodic cache cleanup to prevent memory leaks
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            cleanupCounter++;
            if (cleanupCounter >= CLEANUP_INTERVAL) {
                cleanupCounter = 0;
                // Only entries older than 1000 ms are dropped, so active miners keep their entry.
                cleanupExpiredCaches();
            }
        }
    }
    
    private static void cleanupExpiredCaches() {
        // Remove expired helmet cache entries
        HELMET_CACHE.entrySet().removeIf(entry -> entry.getValue().isExpired());
    }
    
    // Cached helmet speed modifier check
    private static boolean hasSpeedModifierCached(ItemStack helmet, Player player) {
        if (helmet.m_41619_()) return false;
        
        HelmetCache cached = HELMET_CACHE.get(player);
        
        // Return cached result if valid
        if (cached != null && !cached.isExpired() && cached.isValid(helmet)) {
            return cached.hasSpeedModifier;
        }
        
        // Cache miss - compute and store
        boolean hasModifier = DiggerHelmetItem.hasSpeedModifier(helmet);
        // Entries are keyed by the Player object and stay until expiry cleanup, logout or
        // clearAllCaches.
        HELMET_CACHE.put(player, new HelmetCache(hasModifier, helmet));
        
        return hasModifier;
    }
    
    // Cached tool multiplier calculation
    private static float getMultiplierCached(ItemStack toolStack) {
        if (toolStack.m_41619_()) return 0.0f;
        
        Item tool = toolStack.m_41720_();
        
        // Check cache first
        return TOOL_MULTIPLIER_CACHE.computeIfAbsent(tool, MiningEvents::computeMultiplier);
    }
    
    // Helper method for cache computation
    private static float computeMultiplier(Item tool) {
        ItemStack stack = new ItemStack(tool);
        
        // Use ordered tag checks (drills first)
        if (stack.m_204117_(ModTags.Items.FORGE_TOOLS_DRILLS)) {
            // The drill tag is checked first, so a drill that is also tagged as a pickaxe or
            // shovel still gets no boost.
            return 0.0f; // Drills get no boost
        }
        
        // Pickaxes are checked before shovels, so an item with both tags uses the pickaxe
        // multiplier.
        if (stack.m_204117_(ItemTags.f_271360_)) {
            return MiningSpeedModifier.getPickaxeMultiplier();
        }
        
        if (stack.m_204117_(ItemTags.f_271138_)) {
            return MiningSpeedModifier.getShovelMultiplier();
        }
        
        return 0.0f;
    }
    
    // Helmet detection: vanilla head slot, then Curios
    private static ItemStack getHelmetFromAnySlot(Player player) {
        // Check vanilla helmet slot first (most common case)
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // A digger helmet in the head slot takes priority over any Curios slot.
        if (!helmet.m_41619_() && helmet.m_41720_() instanceof DiggerHelmetItem) {
            return helmet;
        }
        
        // Check Curios if loaded (with early exit)
        if (!DiggerHelmet.isCuriosLoaded()) {
            return ItemStack.f_41583_;
        }
        
        // Try to get from Curios
        try {
            // Only the first matching Curios helmet is used. Any exception falls back to an empty
            // stack, which means no boost.
            return CuriosApi.getCuriosInventory(player)
                .resolve()
                .flatMap(handler -> handler.findCurios(stack -> 
                    stack.m_41720_() instanceof DiggerHelmetItem)
                    .stream()
                    .findFirst())
                .map(result -> result.stack())
                .orElse(ItemStack.f_41583_);
        } catch (Exception e) {
            // Fail gracefully if Curios has issues
            return ItemStack.f_41583_;
        }
    }

    
    // Manual cache management methods
    
    /**
     * Clear cache for specific player
     */
    public static void clearPlayerCache(Player player) {
        HELMET_CACHE.remove(player);
    }
    
    /**
     * Clear all caches
     */
    public static void clearAllCaches() {
        HELMET_CACHE.clear();
        TOOL_MULTIPLIER_CACHE.clear();
    }
    
    /**
     * Get cache statistics
     */
    public static String getCacheStats() {
        return String.format("Helmet cache: %d entries, Tool cache: %d entries", 
            HELMET_CACHE.size(), TOOL_MULTIPLIER_CACHE.size());
    }
}
