/*
 * Builds one ModConfigSpec from a shared builder. Each define call adds an entry to BUILDER, and
 * SPEC is built from whatever was defined before it. Static fields initialise in textual order, so
 * a new value declared below SPEC would be left out of the spec.
 */
package com.bravorio.fluidlogistics.infrastructure.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Common config of the mod. Switches are read each time they are asked for, so a reloaded file
 * takes effect at once.
 */
public final class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue SNOW_GOLEM_FREEZER_ENABLED = BUILDER
        .comment("Whether snow golems can be captured into an empty snow golem freezer, and whether freezers count as block freezers for Create: Dragons Plus.")
        .define("snowGolemFreezerEnabled", true);

    private static final ModConfigSpec.BooleanValue HAND_POINTER_ENABLED = BUILDER
        .comment("Whether the hand pointer answers logistics network status requests.")
        .define("handPointerEnabled", true);

    /**
     * Package-private with no getter here; FeatureToggle in the same package reads it.
     */
    static final ModConfigSpec.BooleanValue FLUID_HATCH_ADVERTISED = BUILDER
        .comment("Whether data gated on the fluid hatch (recipes and the like) is loaded.")
        .define("fluidHatchAdvertised", false);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    public static boolean isSnowGolemFreezerEnabled() {
        return SNOW_GOLEM_FREEZER_ENABLED.get();
    }

    public static boolean isHandPointerEnabled() {
        return HAND_POINTER_ENABLED.get();
    }
}
