/*
 * Places the value box on the two faces that lie along the housing axis, nudged slightly toward
 * the engine's facing direction.
 */
package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class OscillatingSteamEngineValueBox extends ValueBoxTransform.Sided {

    @Override
    protected boolean isSideActive(BlockState state, Direction direction) {
        return direction.getAxis() == OscillatingSteamEngineBlock.getHousingAxis(state);
    }

    @Override
    public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
        // The box starts at the block centre, moves 0.438125 along the side's normal so it sits
        // just inside the face at 0.5, then moves 1/16 toward the facing. For example, side east
        // and facing up give (0.938125, 0.5625, 0.5).
        return new Vec3(0.5, 0.5, 0.5)
                .add(Vec3.atLowerCornerOf(getSide().getNormal())
                        .scale(0.438125))
                .add(Vec3.atLowerCornerOf(SteamEngineBlock.getFacing(state).getNormal()).scale(1 / 16d));
    }

    @Override
    protected Vec3 getSouthLocation() {
        return Vec3.ZERO;
    }
}
