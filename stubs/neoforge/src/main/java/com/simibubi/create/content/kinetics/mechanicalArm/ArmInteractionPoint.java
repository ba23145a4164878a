// Stand-in for Create 6's ArmInteractionPoint.
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds only the fields here; Create's class also inserts and extracts items.
 */
public class ArmInteractionPoint {
    protected final ArmInteractionPointType type;
    protected final Level level;
    protected final BlockPos pos;
    protected final BlockState cachedState;

    public ArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
        this.type = type; this.level = level; this.pos = pos; this.cachedState = state;
    }
}
