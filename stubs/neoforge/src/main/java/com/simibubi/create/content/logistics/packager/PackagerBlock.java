// Stand-in for Create 6's PackagerBlock.
package com.simibubi.create.content.logistics.packager;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class PackagerBlock extends Block {
    /**
     * Only POWERED is registered here, while Create's packager block state also has a facing.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public PackagerBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(POWERED); }
}
