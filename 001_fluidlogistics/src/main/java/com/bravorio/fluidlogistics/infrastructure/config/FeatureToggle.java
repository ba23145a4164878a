package com.bravorio.fluidlogistics.infrastructure.config;

/**
 * Switches for data that is only loaded while a feature is advertised. The values live in the
 * common config.
 */
public final class FeatureToggle {

    private FeatureToggle() {
    }

    public static boolean isFluidHatchAdvertised() {
        return Config.FLUID_HATCH_ADVERTISED.get();
    }
}
