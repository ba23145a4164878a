/*
 * A NeoForge load condition with no fields that passes exactly when FeatureToggle reports the
 * fluid hatch as advertised.
 */
package com.bravorio.fluidlogistics.infrastructure.config;

import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.conditions.ICondition;

import org.jetbrains.annotations.NotNull;

public record FluidHatchAdvertisedCondition() implements ICondition {

	/**
	 * MapCodec.unit always decodes to this one stateless instance, so the condition needs no
	 * fields of its own.
	 */
	public static final MapCodec<FluidHatchAdvertisedCondition> CODEC =
		MapCodec.unit(new FluidHatchAdvertisedCondition());

	@Override
	public boolean test(@NotNull IContext context) {
		return FeatureToggle.isFluidHatchAdvertised();
	}

	@Override
	public @NotNull MapCodec<? extends ICondition> codec() {
		return CODEC;
	}
}
