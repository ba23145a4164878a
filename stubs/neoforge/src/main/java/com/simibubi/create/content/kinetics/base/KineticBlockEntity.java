// Stand-in for Create 6's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
    protected float speed;
    protected BlockPos source;
    protected float capacity;
    protected float stress;
    protected float lastCapacityProvided;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    /**
     * Returns the raw speed even under overstress; in Create, getSpeed gives 0 when the network is
     * overstressed, while getTheoreticalSpeed keeps the value.
     */
    public float getSpeed() { return speed; }

    public float getTheoreticalSpeed() { return speed; }

    public void setSpeed(float speed) { this.speed = speed; }

    public boolean hasSource() { return source != null; }

    public void setSource(BlockPos source) { this.source = source; }

    public float calculateAddedStressCapacity() {
        lastCapacityProvided = (float) BlockStressValues.getCapacity(getBlockState().getBlock());
        return lastCapacityProvided;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putFloat("Speed", speed);
        tag.putFloat("Capacity", capacity);
        tag.putFloat("Stress", stress);
        if (source != null) tag.putLong("Source", source.asLong());
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        speed = tag.getFloat("Speed");
        capacity = tag.getFloat("Capacity");
        stress = tag.getFloat("Stress");
        source = tag.contains("Source") ? BlockPos.of(tag.getLong("Source")) : null;
    }
}
