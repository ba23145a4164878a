// Stand-in for Create 6's StockTickerBlockEntity.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class StockTickerBlockEntity extends SmartBlockEntity {
    public StockTickerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /**
     * Adds no behaviours in this stub, whereas Create's stock ticker gets a behaviour that links
     * it to a logistics network.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}
}
