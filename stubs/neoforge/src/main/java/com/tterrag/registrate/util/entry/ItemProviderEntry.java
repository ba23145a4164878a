// Stand-in for Registrate's ItemProviderEntry.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ItemProviderEntry<R extends ItemLike, T extends R> extends RegistryEntry<R, T> {
    public ItemProviderEntry(DeferredHolder<R, T> holder) { super(holder); }

    public ItemStack asStack() { return new ItemStack(get()); }
}
