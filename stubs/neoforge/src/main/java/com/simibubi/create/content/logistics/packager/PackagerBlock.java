// Stand-in for Create 6's PackagerBlock: the packager block, which a redstone signal (POWERED) stops.
package com.simibubi.create.content.logistics.packager;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PackagerBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public PackagerBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(POWERED); }
}
