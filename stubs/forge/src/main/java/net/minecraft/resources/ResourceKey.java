// Stand-in for Minecraft 1.20.1's ResourceKey (SRG names).
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName, location;
    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }
    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> create(ResourceLocation registry, ResourceLocation location) { return (ResourceKey<T>) VALUES.computeIfAbsent(registry + " " + location, k -> new ResourceKey<>(registry, location)); }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return create(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation registryName) { return create(new ResourceLocation("root"), registryName); }
    public ResourceLocation m_135782_() { return location; }
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
