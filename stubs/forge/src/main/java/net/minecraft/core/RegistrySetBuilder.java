// Stand-in for Minecraft 1.20.1's RegistrySetBuilder (SRG names).
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    @FunctionalInterface public interface RegistryBootstrap<T> { void run(BootstapContext<T> context); }
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) { bootstraps.put(registry, bootstrap); return this; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> collect() {
        Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> out = new LinkedHashMap<>();
        bootstraps.forEach((registry, bootstrap) -> {
            Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
            ((RegistryBootstrap) bootstrap).run(new BootstapContext<Object>() {
                // The returned holder has no registry, so its tag checks always give false.
                public Holder.Reference<Object> m_255272_(ResourceKey<Object> key, Object value) { entries.put(key, value); return new Holder.Reference<>(null, key, value); }
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> key) {
                    Registry<S> r = (Registry<S>) BuiltInRegistries.REGISTRY.get(key.m_135782_());
                    return r != null ? r : tag -> new HolderSet.Named<>(null, tag);
                }
            });
            out.put(registry, entries);
        });
        return out;
    }
}
