package com.bravorio.fluidlogistics.content.fluids.flowMeter;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flow meter block entity. It holds the rate of fluid passing through it, in mB per tick.
 */
public class FlowMeterBlockEntity extends SmartBlockEntity {

    protected float flowRate;

    public FlowMeterBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    public float getFlowRate() {
        return flowRate;
    }
}
