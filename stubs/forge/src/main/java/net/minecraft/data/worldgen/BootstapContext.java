// Stand-in for Minecraft 1.20.1's BootstapContext (SRG names, sic).
package net.minecraft.data.worldgen;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Holder.Reference<T> m_255272_(ResourceKey<T> key, T value);
    <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry);
}
