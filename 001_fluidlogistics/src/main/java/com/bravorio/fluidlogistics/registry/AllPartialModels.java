/*
 * Declares the partial models used by the snow golem freezer and the oscillating steam engine.
 * Each is a block model under the mod's block/ folder; for example, snow_golem_freezer/flame
 * becomes fluidlogistics:block/snow_golem_freezer/flame. PartialModel.of is called as each static
 * field initialises, which is why loading the class is enough.
 */
package com.bravorio.fluidlogistics.registry;

import com.bravorio.fluidlogistics.FluidLogistics;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

public final class AllPartialModels {

    public static final PartialModel SNOW_GOLEM_FREEZER_CAGE = block("snow_golem_freezer/cage");
    public static final PartialModel SNOW_GOLEM_FREEZER_INERT = block("snow_golem_freezer/inert");
    public static final PartialModel SNOW_GOLEM_FREEZER_PUMPKIN = block("snow_golem_freezer/pumpkin");
    public static final PartialModel SNOW_GOLEM_FREEZER_IDLE = block("snow_golem_freezer/idle");
    public static final PartialModel SNOW_GOLEM_FREEZER_FLAME = block("snow_golem_freezer/flame");

    public static final PartialModel OSCILLATING_ENGINE_HOUSING = block("oscillating_steam_engine/housing");
    public static final PartialModel OSCILLATING_ENGINE_CYLINDER = block("oscillating_steam_engine/cylinder");
    public static final PartialModel OSCILLATING_ENGINE_PISTON = block("oscillating_steam_engine/piston");
    public static final PartialModel OSCILLATING_ENGINE_LINKAGE = block("oscillating_steam_engine/linkage");
    public static final PartialModel OSCILLATING_ENGINE_CONNECTOR = block("oscillating_steam_engine/connector");

    private AllPartialModels() {
    }

    private static PartialModel block(String path) {
        // Callers give only the sub-path; the block/ prefix and the mod namespace are added here.
        return PartialModel.of(FluidLogistics.asResource("block/" + path));
    }

    /**
     * Partial models must exist before models are loaded; calling this loads the class early.
     */
    public static void init() {
    }
}
