// Stand-in for Minecraft 1.21.1's FaceAttachedHorizontalDirectionalBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<AttachFace> FACE = EnumProperty.create("face", AttachFace.class);

    protected FaceAttachedHorizontalDirectionalBlock(Properties properties) { super(properties); }
    @Override protected abstract MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec();

    protected static Direction getConnectedDirection(BlockState state) {
        return switch (state.getValue(FACE)) {
            case CEILING -> Direction.DOWN;
            case FLOOR -> Direction.UP;
            default -> state.getValue(FACING);
        };
    }
    /**
     * Any non-air neighbour counts as support; Minecraft requires its facing side to be sturdy.
     */
    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos support = pos.relative(getConnectedDirection(state).getOpposite());
        return !level.getBlockState(support).isAir();
    }
    /**
     * Tries only the clicked face; Minecraft tries each direction the placer looks along, nearest
     * first.
     */
    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction clicked = context.getClickedFace();
        BlockState state = clicked.getAxis() == Direction.Axis.Y
            ? defaultBlockState().setValue(FACE, clicked == Direction.UP ? AttachFace.FLOOR : AttachFace.CEILING).setValue(FACING, context.getHorizontalDirection())
            : defaultBlockState().setValue(FACE, AttachFace.WALL).setValue(FACING, clicked);
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }
}
