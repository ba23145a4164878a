// Stand-in for Minecraft 1.21.1's SpawnerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
    /**
     * A plain BaseSpawner here; in Minecraft BaseSpawner is abstract and this field holds a
     * subclass that broadcasts spawner events.
     */
    private final BaseSpawner spawner = new BaseSpawner();

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SPAWNER, pos, state); }

    public BaseSpawner getSpawner() { return spawner; }
    @Override protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.loadAdditional(tag, registries); spawner.load(level, worldPosition, tag); }
    @Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.saveAdditional(tag, registries); spawner.save(tag); }
}
