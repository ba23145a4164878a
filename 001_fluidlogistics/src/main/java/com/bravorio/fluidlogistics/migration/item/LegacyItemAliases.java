/*
 * Maps two older package item ids onto fluid_package in the item registry, so stacks saved under
 * either id load as fluid packages.
 */
package com.bravorio.fluidlogistics.migration.item;

import com.bravorio.fluidlogistics.FluidLogistics;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class LegacyItemAliases {

	private LegacyItemAliases() {
	}

	public static void register(RegisterEvent event) {
		// getRegistry(key) returns null when the event is for another registry, so this can be
		// called on every RegisterEvent and acts only on the item one.
		Registry<Item> registry = event.getRegistry(Registries.ITEM);
		if (registry == null) {
			return;
		}

		registry.addAlias(
			FluidLogistics.asResource("rare_fluid_package"),
			FluidLogistics.asResource("fluid_package")
		);
		registry.addAlias(
			FluidLogistics.asResource("rare_fluid_package_1"),
			FluidLogistics.asResource("fluid_package")
		);
	}
}
