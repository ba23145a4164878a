package com.bravorio.fluidlogistics.api.packager;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * A kind of resource a package can carry besides items. It owns the key stacks that stand for its
 * resources and the data components that hold them on a package.
 */
public interface PackageResourceType {

    ResourceLocation id();

    /**
     * The most of this resource one package may hold, summed over all its entries.
     */
    int maxPerPackage(ItemStack key);

    /**
     * Writes the entries onto the box, replacing any this type held before. An empty list removes
     * them.
     */
    void setPackageResources(ItemStack box, List<PackageResource> resources);

    /**
     * Reads this type's entries from a package, in stored order.
     */
    List<PackageResource> getPackageResources(ItemStack box);

    Set<DataComponentType<?>> packageComponents();

    /**
     * The canonical key for a stack of this type, legacy forms included; empty for any other stack.
     */
    Optional<ItemStack> normalizeKey(ItemStack stack);

    Component name(ItemStack key);

    String formatAmount(int amount, PackageResourceDisplay.Format format);
}
