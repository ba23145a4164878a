// Stand-in for Minecraft 1.21.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;
    private CompoundTag persistentData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos.immutable(); this.blockState = state; }

    public BlockEntityType<?> getType() { return type; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public boolean hasLevel() { return level != null; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; invalidateCapabilities(); }
    public void clearRemoved() { remove = false; }
    public void setChanged() { if (level != null) setChanged(level, worldPosition, blockState); }
    protected static void setChanged(Level level, BlockPos pos, BlockState state) {
        level.blockEntityChanged(pos);
        if (!state.isAir()) level.updateNeighbourForOutputSignal(pos, state.getBlock());
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData"); }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { if (persistentData != null) tag.put("NeoForgeData", persistentData.copy()); }
    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { CompoundTag tag = new CompoundTag(); saveAdditional(tag, registries); return tag; }
    /**
     * Calls only loadAdditional; Minecraft also reads the "components" entry into the block
     * entity's data components.
     */
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) { loadWithComponents(tag, registries); }
    public void onLoad() {}
    public void invalidateCapabilities() { if (level != null) level.invalidateCapabilities(worldPosition); }
}
