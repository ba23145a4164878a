// Stand-in for Create 6's BlockEntityBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class BlockEntityBehaviour {
    public SmartBlockEntity blockEntity;

    public BlockEntityBehaviour(SmartBlockEntity be) { this.blockEntity = be; }

    public abstract BehaviourType<?> getType();

    public void initialize() {}

    public void tick() {}

    public void lazyTick() {}

    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {}

    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {}

    public void destroy() {}

    public BlockPos getPos() { return blockEntity.getBlockPos(); }

    public Level getLevel() { return blockEntity.getLevel(); }
}
