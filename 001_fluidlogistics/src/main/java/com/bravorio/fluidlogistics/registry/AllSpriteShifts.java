package com.bravorio.fluidlogistics.registry;

import com.bravorio.fluidlogistics.FluidLogistics;

import net.createmod.catnip.render.SpriteShiftEntry;
import net.createmod.catnip.render.SpriteShifter;

public final class AllSpriteShifts {

    /**
     * The freezer flame scrolls from its block texture over a taller scroll texture.
     */
    public static final SpriteShiftEntry SNOW_GOLEM_FREEZER_FLAME = SpriteShifter.get(
        FluidLogistics.asResource("block/snow_golem_freezer/flame"),
        FluidLogistics.asResource("block/snow_golem_freezer/flame_scroll"));

    private AllSpriteShifts() {
    }
}
