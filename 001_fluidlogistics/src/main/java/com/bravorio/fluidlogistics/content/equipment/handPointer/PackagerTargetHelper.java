/*
 * Reports whether a block entity and state form a packager toggle target: the entity and the block
 * must both be Create packagers, and the state must carry the POWERED property.
 */
package com.bravorio.fluidlogistics.content.equipment.handPointer;

import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class PackagerTargetHelper {

    private PackagerTargetHelper() {}

    public static boolean isToggleTarget(BlockEntity blockEntity, BlockState state) {
        return blockEntity instanceof PackagerBlockEntity
            && state.getBlock() instanceof PackagerBlock
            && state.hasProperty(PackagerBlock.POWERED);
    }
}
