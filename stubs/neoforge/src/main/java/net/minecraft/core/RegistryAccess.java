// Stand-in for Minecraft 1.21.1's RegistryAccess.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);

    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    @Override default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(Registry::asLookup);
    }

    @SuppressWarnings("unchecked")
    static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> root) {
        return new RegistryAccess() {
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                return Optional.ofNullable((Registry<E>) root.get(key.location()));
            }
        };
    }
}
