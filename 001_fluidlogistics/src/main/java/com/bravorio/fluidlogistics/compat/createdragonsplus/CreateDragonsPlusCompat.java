/*
 * Registers the snow golem freezer block with the Create Dragons Plus block freezer registry,
 * supplying a per-state value that depends on a config switch and the block's heat level.
 */
package com.bravorio.fluidlogistics.compat.createdragonsplus;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.bravorio.fluidlogistics.registry.AllBlocks;

import plus.dragons.createdragonsplus.common.processing.freeze.BlockFreezer;

public final class CreateDragonsPlusCompat {

    private CreateDragonsPlusCompat() {}

    public static void register() {
        // Since && binds tighter than ?:, the lambda yields 0f only when the freezer is enabled
        // and the heat level is not NONE, otherwise -1f.
        BlockFreezer.REGISTRY.register(
            AllBlocks.SNOW_GOLEM_FREEZER.get(),
            (level, pos, state) -> Config.isSnowGolemFreezerEnabled()
                && state.getValue(BlazeBurnerBlock.HEAT_LEVEL) != BlazeBurnerBlock.HeatLevel.NONE
                ? 0f : -1f
        );
    }
}
