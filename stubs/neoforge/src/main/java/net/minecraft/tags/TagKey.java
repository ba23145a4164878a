// Stand-in for Minecraft 1.21.1's TagKey.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /**
     * Each call builds a new record here, unlike Minecraft, which interns keys so equal keys are
     * the same instance; compare with equals, not ==.
     */
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
