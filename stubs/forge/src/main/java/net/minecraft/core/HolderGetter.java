// Stand-in for Minecraft 1.20.1's HolderGetter (SRG names).
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    HolderSet.Named<T> m_254956_(TagKey<T> tag);
}
