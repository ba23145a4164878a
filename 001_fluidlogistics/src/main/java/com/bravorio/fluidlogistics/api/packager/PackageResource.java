package com.bravorio.fluidlogistics.api.packager;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * One entry inside a package: a resource of the given type, identified by its key stack, with an
 * amount in that type's own unit (millibuckets for fluids).
 */
public record PackageResource(ResourceLocation typeId, ItemStack key, int amount) {
}
