package com.bravorio.fluidlogistics.content.logistics.copperBasket;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.foundation.block.IBE;
import com.simibubi.create.foundation.item.ItemHelper;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.joml.Quaternionf;

/**
 * A basket whose open side faces FACING. It collects items dropped in front of its opening unless
 * powered, takes output from basins and belts through that opening, and opens as a chest.
 */
public class CopperBasketBlock extends Block implements IBE<CopperBasketBlockEntity> {

    public static final MapCodec<CopperBasketBlock> CODEC = simpleCodec(CopperBasketBlock::new);

    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public CopperBasketBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.UP).setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POWERED);
    }

    /**
     * The opening faces away from the clicked face, so a basket set on the floor opens upward.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getClickedFace())
            .setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                                   boolean movedByPiston) {
        boolean powered = level.hasNeighborSignal(pos);
        if (!level.isClientSide && powered != state.getValue(POWERED)) {
            level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof CopperBasketBlockEntity basket) {
            player.openMenu(basket);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        IBE.onRemove(state, level, pos, newState);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof CopperBasketBlockEntity basket
            ? ItemHelper.calcRedstoneFromInventory(basket.getInventory())
            : 0;
    }

    @Override
    public Class<CopperBasketBlockEntity> getBlockEntityClass() {
        return CopperBasketBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends CopperBasketBlockEntity> getBlockEntityType() {
        return AllBlockEntities.COPPER_BASKET.get();
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    /**
     * Whether output moving in the given direction can enter the opening. An upward basket takes
     * anything that does not move up, such as a basin pouring diagonally down into it; any other
     * basket only takes what moves straight into its opening.
     */
    public static boolean acceptsOutput(BlockState state, Direction direction) {
        Direction facing = state.getValue(FACING);
        return facing == Direction.UP ? direction != Direction.UP : direction == facing.getOpposite();
    }

    /**
     * The rotation that turns the upward-facing model to face the given direction.
     */
    public static Quaternionf rotation(Direction facing) {
        float quarter = (float) (Math.PI / 2);
        return switch (facing) {
            case UP -> new Quaternionf();
            case DOWN -> new Quaternionf().rotationX((float) Math.PI);
            case NORTH -> new Quaternionf().rotationX(-quarter);
            case SOUTH -> new Quaternionf().rotationX(quarter);
            case EAST -> new Quaternionf().rotationZ(-quarter);
            case WEST -> new Quaternionf().rotationZ(quarter);
        };
    }
}
