/*
 * Registers id aliases so data naming either of two older freezer ids resolves to
 * snow_golem_freezer. The handler runs on the mod event bus for every registry event but acts only
 * on four registries: blocks, items, block entity types and Create's arm interaction point types.
 */
package com.bravorio.fluidlogistics.migration.block;

import com.simibubi.create.api.registry.CreateRegistries;
import com.bravorio.fluidlogistics.FluidLogistics;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "fluidlogistics", bus = EventBusSubscriber.Bus.MOD)
public final class LegacyFreezerAliases {

	private LegacyFreezerAliases() {
	}

	// Maps the freezer's former ids onto the current one
	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// Events for any other registry fall through without adding aliases.
		if (event.getRegistryKey().equals(Registries.BLOCK)
			|| event.getRegistryKey().equals(Registries.ITEM)
			|| event.getRegistryKey().equals(Registries.BLOCK_ENTITY_TYPE)
			|| event.getRegistryKey().equals(CreateRegistries.ARM_INTERACTION_POINT_TYPE)) {
			// The first id is the old name and the second the current target; both are namespaced
			// through FluidLogistics.asResource.
			event.getRegistry().addAlias(
				FluidLogistics.asResource("blaze_cooler"),
				FluidLogistics.asResource("snow_golem_freezer")
			);
			event.getRegistry().addAlias(
				FluidLogistics.asResource("frostbite_freezer"),
				FluidLogistics.asResource("snow_golem_freezer")
			);
		}
	}
}
