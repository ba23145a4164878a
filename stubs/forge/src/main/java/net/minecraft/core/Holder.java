// Stand-in for Minecraft 1.20.1's Holder (SRG names).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();
    boolean m_203656_(TagKey<T> tag);
    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public T m_203334_() { return value; }
        public boolean m_203656_(TagKey<T> tag) { return false; }
    }

    final class Reference<T> implements Holder<T> {
        private final Registry<T> registry; private final ResourceKey<T> key; private final T value;
        public Reference(Registry<T> registry, ResourceKey<T> key, T value) { this.registry = registry; this.key = key; this.value = value; }
        public T m_203334_() { return value; }
        /**
         * Queries the registry live; Minecraft's Reference throws when its tags were never bound.
         */
        public boolean m_203656_(TagKey<T> tag) { return registry != null && registry.isIn(tag, value); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
