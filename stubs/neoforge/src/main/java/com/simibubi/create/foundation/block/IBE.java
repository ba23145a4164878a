// Stand-in for Create 6's IBE.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> extends EntityBlock {
    Class<T> getBlockEntityClass();

    BlockEntityType<? extends T> getBlockEntityType();

    @Override
    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }

    /**
     * Gives a ticker for every type, where Create gives none unless the block entity class is a
     * SmartBlockEntity.
     */
    @Override
    default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        return (l, pos, s, be) -> { if (be instanceof SmartBlockEntity smart) smart.tick(); };
    }

    static void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
        if (!state.hasBlockEntity() || state.is(newState.getBlock()) && newState.hasBlockEntity()) return;
        if (level.getBlockEntity(pos) instanceof SmartBlockEntity smart) smart.destroy();
        level.removeBlockEntity(pos);
    }
}
