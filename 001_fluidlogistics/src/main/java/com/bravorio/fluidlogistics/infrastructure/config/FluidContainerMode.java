/*
 * Config choice for which blocks count as fluid containers: those in a tag, every block, or none.
 */
package com.bravorio.fluidlogistics.infrastructure.config;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public enum FluidContainerMode {
    ALLOW_BY_TAG,
    ALLOW_ALL,
    DENY_ALL;

    /**
     * Only ALLOW_BY_TAG reads the state and tag; the other modes ignore both arguments.
     */
    public boolean test(BlockState state, TagKey<Block> tag) {
        return switch (this) {
            case ALLOW_BY_TAG -> state.is(tag);
            case ALLOW_ALL -> true;
            case DENY_ALL -> false;
        };
    }
}
