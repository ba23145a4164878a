// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Registry<V> registry;
    private final Codec<V> codec;

    public ForgeRegistry(Registry<V> registry) {
        this.registry = registry;
        // This codec reads and writes only JSON strings holding ids, unlike Forge's, which works
        // through any DynamicOps.
        this.codec = Codec.of(json -> {
            ResourceLocation id = json.isJsonPrimitive() ? ResourceLocation.m_135820_(json.getAsString()) : null;
            V v = registry.get(id);
            return v != null ? DataResult.success(v) : DataResult.error(() -> "Unknown registry key in " + registry.key().m_135782_() + ": " + json);
        }, v -> {
            ResourceLocation id = registry.getKey(v);
            return id != null ? DataResult.success(new JsonPrimitive(id.toString())) : DataResult.error(() -> "Unknown registry element in " + registry.key().m_135782_() + ": " + v);
        });
    }

    @SuppressWarnings("unchecked") @Override public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.key(); }
    @Override public ResourceLocation getKey(V value) { return registry.getKey(value); }
    @Override public V getValue(ResourceLocation key) { return registry.get(key); }
    @Override public Optional<Holder<V>> getHolder(V value) { return registry.getKey(value) == null ? Optional.empty() : Optional.of(registry.wrapAsHolder(value)); }
    @Override public Codec<V> getCodec() { return codec; }
    @Override public Iterator<V> iterator() { return registry.iterator(); }
}
