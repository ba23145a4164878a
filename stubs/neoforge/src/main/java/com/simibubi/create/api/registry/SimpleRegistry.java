// Stand-in for Create 6's SimpleRegistry.
package com.simibubi.create.api.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.Nullable;

public final class SimpleRegistry<K, V> {
    private final Map<K, V> entries = new ConcurrentHashMap<>();

    private SimpleRegistry() {}

    public static <K, V> SimpleRegistry<K, V> create() { return new SimpleRegistry<>(); }

    public void register(K key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Key already registered: " + key);
    }

    /**
     * Lookup here checks only direct registrations, whereas Create's registry also falls back to
     * its registered providers.
     */
    @Nullable
    public V get(K key) { return entries.get(key); }
}
