// Stand-in for Minecraft 1.21.1's ResourceKey.
package net.minecraft.resources;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }

    /**
     * Each call builds a new key compared by value; Minecraft interns keys, so equal keys are one
     * object.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new ResourceKey<>(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(Registry.ROOT_REGISTRY_NAME, location); }
    public static <T> StreamCodec<FriendlyByteBuf, ResourceKey<T>> streamCodec(ResourceKey<? extends Registry<T>> registry) { return ResourceLocation.STREAM_CODEC.map(id -> create(registry, id), ResourceKey::location); }

    public ResourceLocation location() { return location; }
    public ResourceLocation registry() { return registryName; }
    @SuppressWarnings("unchecked")

    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location); }
    @Override public int hashCode() { return Objects.hash(registryName, location); }
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
