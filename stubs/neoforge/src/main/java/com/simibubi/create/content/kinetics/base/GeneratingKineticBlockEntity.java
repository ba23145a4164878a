// Stand-in for Create 6's GeneratingKineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public float getGeneratedSpeed() { return 0; }

    /**
     * Sets only speed and capacity here; Create also updates the kinetic network.
     */
    public void updateGeneratedRotation() {
        if (level == null || level.isClientSide) return;
        if (!hasSource()) setSpeed(getGeneratedSpeed());
        capacity = calculateAddedStressCapacity() * Math.abs(getTheoreticalSpeed());
        notifyUpdate();
    }
}
