// Stand-in for Create 6's PoweredShaftBlock.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.*;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredShaftBlock extends ShaftBlock implements IBE<PoweredShaftBlockEntity> {
    public PoweredShaftBlock(Properties properties) { super(properties); }

    @Override
    public Class<PoweredShaftBlockEntity> getBlockEntityClass() { return PoweredShaftBlockEntity.class; }

    @Override
    public BlockEntityType<? extends PoweredShaftBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.POWERED_SHAFT; }

    /**
     * Copies only the axis; Create also carries the waterlogged state over.
     */
    public static BlockState getEquivalent(BlockState shaftState) {
        return AllBlocks.POWERED_SHAFT.defaultBlockState().setValue(AXIS, shaftState.getValue(AXIS));
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!stillValid(state, level, pos))
            level.setBlock(pos, AllBlocks.SHAFT.defaultBlockState().setValue(AXIS, state.getValue(AXIS)), 3);
    }

    public static boolean stillValid(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (direction.getAxis() == state.getValue(AXIS)) continue;
            BlockPos enginePos = pos.relative(direction, 2);
            BlockState engineState = level.getBlockState(enginePos);
            if (!(engineState.getBlock() instanceof SteamEngineBlock)) continue;
            if (!SteamEngineBlock.getShaftPos(engineState, enginePos).equals(pos)) continue;
            if (SteamEngineBlock.isShaftValid(engineState, state)) return true;
        }
        return false;
    }
}
