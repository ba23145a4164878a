// Stand-in for Minecraft 1.21.1's DataComponentMap.
package net.minecraft.core.component;

import java.util.*;

public interface DataComponentMap {
    DataComponentMap EMPTY = new Simple(Map.of());

    <T> T get(DataComponentType<? extends T> type);
    Set<DataComponentType<?>> keySet();
    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    default boolean has(DataComponentType<?> type) { return get(type) != null; }
    default int size() { return keySet().size(); }
    default boolean isEmpty() { return size() == 0; }

    static Builder builder() { return new Builder(); }

    final class Builder {
        private final Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();
        public <T> Builder set(DataComponentType<T> type, T value) { if (value == null) map.remove(type); else map.put(type, value); return this; }
        public DataComponentMap build() { return map.isEmpty() ? EMPTY : new Simple(Collections.unmodifiableMap(new LinkedHashMap<>(map))); }
    }

    record Simple(Map<DataComponentType<?>, Object> map) implements DataComponentMap {
        @SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }
        public Set<DataComponentType<?>> keySet() { return map.keySet(); }
    }
}
