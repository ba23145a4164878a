// Stand-in for Minecraft 1.20.1's BootstapContext (SRG names, sic): registers data-driven entries and looks up other registries.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Holder.Reference<T> m_255272_(ResourceKey<T> key, T value);
    <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry);
}
