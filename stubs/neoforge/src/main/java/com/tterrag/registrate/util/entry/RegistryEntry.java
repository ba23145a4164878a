// Stand-in for Registrate's RegistryEntry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.neoforged.neoforge.registries.DeferredHolder;

public class RegistryEntry<R, T extends R> implements Supplier<T> {
    private final DeferredHolder<R, T> holder;

    public RegistryEntry(DeferredHolder<R, T> holder) { this.holder = holder; }

    @Override public T get() { return holder.get(); }
}
