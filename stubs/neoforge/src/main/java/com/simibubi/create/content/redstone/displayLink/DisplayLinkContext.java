// Stand-in for Create 6's DisplayLinkContext.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DisplayLinkContext {
    public final Level level;
    private final BlockPos sourcePos;
    private final CompoundTag sourceConfig;

    public DisplayLinkContext(Level level, BlockPos sourcePos, CompoundTag sourceConfig) {
        this.level = level;
        this.sourcePos = sourcePos;
        this.sourceConfig = sourceConfig;
    }

    public BlockEntity getSourceBlockEntity() { return level.getBlockEntity(sourcePos); }

    public CompoundTag sourceConfig() { return sourceConfig; }
}
