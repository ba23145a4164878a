// Stand-in for Minecraft 1.20.1's HolderSet (SRG names).
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    boolean m_203333_(Holder<T> holder);

    final class Named<T> implements HolderSet<T> {
        private final Registry<T> registry; private final TagKey<T> key;
        public Named(Registry<T> registry, TagKey<T> key) { this.registry = registry; this.key = key; }
        public TagKey<T> m_203601_() { return key; }
        public TagKey<T> key() { return key; }
        /**
         * Also checks the registry by value; Minecraft only asks the holder.
         */
        public boolean m_203333_(Holder<T> holder) { return holder.m_203656_(key) || registry != null && registry.isIn(key, holder.m_203334_()); }
        @Override public String toString() { return "Named[" + key + "]"; }
    }
}
