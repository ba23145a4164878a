// Stand-in for Create 6's BasinBlock.
package com.simibubi.create.content.processing.basin;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BasinBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING_HOPPER;

    public BasinBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.DOWN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
}
