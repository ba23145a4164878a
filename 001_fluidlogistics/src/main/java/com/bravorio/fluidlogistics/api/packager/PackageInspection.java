package com.bravorio.fluidlogistics.api.packager;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * What a look into one package found. packageStack is the very stack that was inspected, not a
 * copy. A package is canonical when its resource entries are already in the form a split would
 * produce: merged per key, within the package capacity, at most ten entries, no legacy layout.
 */
public record PackageInspection(
    ItemStack packageStack,
    List<PackageResource> resources,
    List<ItemStack> ordinaryItems,
    boolean canonical
) {
    public boolean hasResources() {
        return !resources.isEmpty();
    }

    public boolean hasOrdinaryItems() {
        return !ordinaryItems.isEmpty();
    }
}
