// Stand-in for LambDynamicLights' DynamicLightHandlers.
package dev.lambdaurora.lambdynlights.api;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.*;

public final class DynamicLightHandlers {
    // Kept in lists: handlers may be proxies that answer nothing but their own methods (no hashCode/equals).
    private static final Map<EntityType<?>, List<DynamicLightHandler<?>>> ENTITY_HANDLERS = new ConcurrentHashMap<>();

    public static <T extends Entity> void registerDynamicLightHandler(EntityType<T> type, DynamicLightHandler<T> handler) {
        ENTITY_HANDLERS.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(handler);
    }

    /**
     * Builds a new combining wrapper on every call, even for one handler, where LambDynamicLights
     * returns the stored handler itself.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> DynamicLightHandler<T> getDynamicLightHandler(EntityType<T> type) {
        List<DynamicLightHandler<?>> handlers = ENTITY_HANDLERS.get(type);
        if (handlers == null) return null;
        return new DynamicLightHandler<>() {
            @Override public int getLuminance(T entity) {
                int max = 0;
                for (DynamicLightHandler<?> h : handlers) max = Math.max(max, ((DynamicLightHandler<T>) h).getLuminance(entity));
                return max;
            }

            @Override public boolean isWaterSensitive(T entity) {
                for (DynamicLightHandler<?> h : handlers) if (((DynamicLightHandler<T>) h).isWaterSensitive(entity)) return true;
                return false;
            }
        };
    }
}
