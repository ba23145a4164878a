// Stand-in for Create 6's PoweredShaftBlockEntity.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredShaftBlockEntity extends GeneratingKineticBlockEntity {
    public BlockPos enginePos;
    public float engineEfficiency;
    public int movementDirection;
    public int initialTicks;
    public Block capacityKey;

    public PoweredShaftBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        initialTicks = 3;
    }

    @Override
    public void tick() {
        super.tick();
        if (initialTicks > 0) initialTicks--;
    }

    public void update(BlockPos sourcePos, int direction, float efficiency) {
        BlockPos key = worldPosition.subtract(sourcePos);
        Block engine = level.getBlockState(sourcePos).getBlock();
        boolean same = key.equals(enginePos) && Mth.equal(efficiency, engineEfficiency) && direction == movementDirection && engine == capacityKey;
        enginePos = key;
        engineEfficiency = efficiency;
        movementDirection = direction;
        capacityKey = engine;
        if (same) return;
        updateGeneratedRotation();
    }

    public void remove(BlockPos sourcePos) {
        if (!isPoweredBy(sourcePos)) return;
        enginePos = null;
        engineEfficiency = 0;
        movementDirection = 0;
        capacityKey = null;
        updateGeneratedRotation();
    }

    public boolean canBePoweredBy(BlockPos globalPos) {
        return initialTicks == 0 && (enginePos == null || isPoweredBy(globalPos));
    }

    public boolean isPoweredBy(BlockPos globalPos) {
        BlockPos key = worldPosition.subtract(globalPos);
        return key.equals(enginePos);
    }

    @Override
    public float getGeneratedSpeed() {
        if (!(getBlockState().getBlock() instanceof PoweredShaftBlock) || capacityKey == null || engineEfficiency <= 0) return 0;
        return 16 * movementDirection;
    }

    @Override
    public float calculateAddedStressCapacity() {
        float capacity = getCombinedCapacity();
        lastCapacityProvided = capacity;
        return capacity;
    }

    private float getCombinedCapacity() {
        return capacityKey == null ? 0 : (float) (engineEfficiency * BlockStressValues.getCapacity(capacityKey));
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        compound.putInt("Direction", movementDirection);
        compound.putInt("Warmup", initialTicks);
        if (enginePos != null && capacityKey != null) {
            compound.putLong("EnginePos", enginePos.asLong());
            compound.putFloat("EnginePower", engineEfficiency);
            compound.putString("EngineType", BuiltInRegistries.BLOCK.getKey(capacityKey).toString());
        }
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        movementDirection = compound.getInt("Direction");
        initialTicks = compound.getInt("Warmup");
        enginePos = null;
        engineEfficiency = 0;
        capacityKey = null;
        if (compound.contains("EnginePos")) {
            enginePos = BlockPos.of(compound.getLong("EnginePos"));
            engineEfficiency = compound.getFloat("EnginePower");
            capacityKey = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(compound.getString("EngineType")));
        }
    }
}
