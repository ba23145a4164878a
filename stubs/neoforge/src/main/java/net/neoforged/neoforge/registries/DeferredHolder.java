// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Unlike NeoForge's DeferredHolder, this is not a Holder and keeps identity equals, where
 * NeoForge's compares equal by registry key.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    @SuppressWarnings("unchecked")
    public T value() {
        if (value == null) {
            Registry<R> registry = RegisterEvent.registryOf(ResourceKey.createRegistryKey(key.registry()));
            if (registry != null && registry.containsKey(key.location())) value = (T) registry.get(key.location());
            if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return value;
    }

    @Override public T get() { return value(); }
    public ResourceLocation getId() { return key.location(); }
    void bind(T v) { value = v; }

    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
