// Stand-in for Create 6's FilterItemStack.
package com.simibubi.create.content.logistics.filter;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FilterItemStack {
    private final ItemStack filterItemStack;

    protected FilterItemStack(ItemStack filter) { this.filterItemStack = filter; }

    /**
     * This stub always wraps the parsed stack in the base class, unlike Create, which returns a
     * list or attribute filter subclass when the parsed item is one of those filters.
     */
    public static FilterItemStack of(HolderLookup.Provider registries, CompoundTag tag) {
        return new FilterItemStack(ItemStack.parseOptional(registries, tag));
    }

    public ItemStack item() { return filterItemStack; }
}
