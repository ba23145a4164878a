/*
 * Reads factory gauge slot tags in their older layout: determineTypeId decides whether a slot was
 * a fluid gauge, and readSettings gathers its numeric settings into one tag. determineTypeId
 * checks an explicit kind marker before inspecting the stored filter item, and returns null when
 * neither marks the slot as fluid. readSettings works on a copy of any existing shared settings
 * tag, so the raw slot tag is left unchanged.
 */
package com.bravorio.fluidlogistics.migration.factoryGauge;

import com.simibubi.create.content.logistics.filter.FilterItemStack;
import com.bravorio.fluidlogistics.api.packager.PackageResourceTypes;
import com.bravorio.fluidlogistics.api.packager.PackageResources;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class LegacyFactoryGaugeMigration {

	public static final String KIND_KEY = "CFLGaugeKind";
	public static final String FLUID_KIND = "fluid";

	private LegacyFactoryGaugeMigration() {
	}

	@Nullable
	public static ResourceLocation determineTypeId(CompoundTag rawSlotTag, HolderLookup.Provider registries) {
		// A missing marker doesn't match, so such slots fall through to the filter check.
		if (FLUID_KIND.equals(rawSlotTag.getString(KIND_KEY))) {
			return PackageResourceTypes.FLUID;
		}

		// getCompound yields an empty tag when Filter is absent; the filter is rebuilt from it and
		// only its item is kept.
		ItemStack legacyFilter = FilterItemStack.of(registries, rawSlotTag.getCompound("Filter")).item();
		// Counts as fluid only if the filter item maps to a package resource type whose id is
		// FLUID; an item with no known type counts as not fluid.
		if (!legacyFilter.isEmpty()
			&& PackageResources.findType(legacyFilter)
				.map(type -> type.id().equals(PackageResourceTypes.FLUID))
				.orElse(false)) {
			return PackageResourceTypes.FLUID;
		}

		// Null means neither the marker nor the filter showed a fluid gauge.
		return null;
	}

	// Moves the old fluid-prefixed keys into the shared settings tag
	public static CompoundTag readSettings(CompoundTag rawSlotTag) {
		CompoundTag settings = rawSlotTag.getCompound("CFLResourceGauge").copy();
		// Legacy values are read only when stored as ints, and they overwrite same-named keys
		// already in the settings tag, e.g. FluidRestockThreshold 64 becomes RestockThreshold 64.
		if (rawSlotTag.contains("FluidRestockThreshold", Tag.TAG_INT)) {
			settings.putInt("RestockThreshold", rawSlotTag.getInt("FluidRestockThreshold"));
		}
		if (rawSlotTag.contains("FluidPromiseLimit", Tag.TAG_INT)) {
			settings.putInt("PromiseLimit", rawSlotTag.getInt("FluidPromiseLimit"));
		}
		if (rawSlotTag.contains("FluidAdditionalStock", Tag.TAG_INT)) {
			settings.putInt("AdditionalStock", rawSlotTag.getInt("FluidAdditionalStock"));
		}
		// Unlike the three keys above, RemainingAdditionalStock keeps a value already present; the
		// legacy value only fills it when missing.
		if (!settings.contains("RemainingAdditionalStock", Tag.TAG_INT)
			&& rawSlotTag.contains("FluidRemainingAdditionalStock", Tag.TAG_INT)) {
			settings.putInt("RemainingAdditionalStock", rawSlotTag.getInt("FluidRemainingAdditionalStock"));
		}
		return settings;
	}
}
