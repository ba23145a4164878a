// Stand-in for Create 6's ValueBoxTransform.
package com.simibubi.create.foundation.blockEntity.behaviour;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class ValueBoxTransform {
    public abstract Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state);

    public boolean shouldRender(LevelAccessor level, BlockPos pos, BlockState state) {
        return state != null && !state.isAir() && getLocalOffset(level, pos, state) != null;
    }

    public abstract static class Sided extends ValueBoxTransform {
        protected Direction direction = Direction.UP;

        public Sided fromSide(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Direction getSide() { return direction; }

        protected abstract Vec3 getSouthLocation();

        protected boolean isSideActive(BlockState state, Direction direction) { return true; }

        @Override
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
            Vec3 local = getSouthLocation().subtract(.5, .5, .5);
            Direction side = getSide();
            if (side.getAxis().isHorizontal()) local = VecHelper.rotate(local, side.toYRot(), Direction.Axis.Y);
            else local = VecHelper.rotate(local, side == Direction.UP ? -90 : 90, Direction.Axis.X);
            return local.add(.5, .5, .5);
        }

        @Override
        public boolean shouldRender(LevelAccessor level, BlockPos pos, BlockState state) {
            return super.shouldRender(level, pos, state) && isSideActive(state, getSide());
        }
    }
}
