package com.bravorio.fluidlogistics.content.logistics.packageResource;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Value identity of one resource: its type, the key item and the key's components. Equal keys
 * stand for the same resource whatever the stack count.
 */
public record PackageResourceKey(ResourceLocation typeId, Item item, DataComponentPatch components) {
}
