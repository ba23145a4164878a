// Stand-in for Create 6's SteamEngineBlock.
package com.simibubi.create.content.kinetics.steamEngine;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Has no block entity here, so nothing turns the shaft in front into a powered shaft or drives it;
 * in Create the engine's block entity powers that shaft.
 */
public class SteamEngineBlock extends FaceAttachedHorizontalDirectionalBlock {
    public static final MapCodec<SteamEngineBlock> CODEC = simpleCodec(SteamEngineBlock::new);
    private static final PlacementHelper PLACEMENT_HELPER = new PlacementHelper();

    public SteamEngineBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACE, AttachFace.FLOOR).setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACE, FACING); }

    @Override
    protected MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec() { return CODEC; }

    public static Direction getFacing(BlockState sideState) { return getConnectedDirection(sideState); }

    public static BlockPos getShaftPos(BlockState sideState, BlockPos pos) { return pos.relative(getFacing(sideState), 2); }

    public static boolean isShaftValid(BlockState state, BlockState shaft) {
        // Accepts any ShaftBlock subclass here; Create accepts only its plain and powered shaft
        // blocks.
        return shaft.getBlock() instanceof ShaftBlock && shaft.getValue(ShaftBlock.AXIS) != getFacing(state).getAxis();
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!PLACEMENT_HELPER.getItemPredicate().test(stack) || !PLACEMENT_HELPER.getStatePredicate().test(state))
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        BlockPos shaftPos = getShaftPos(state, pos);
        if (!level.getBlockState(shaftPos).canBeReplaced()) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        Direction facing = getFacing(state);
        Direction.Axis axis = facing.getAxis().isVertical() ? state.getValue(FACING).getAxis() : Direction.Axis.Y;
        if (!level.isClientSide) {
            level.setBlockAndUpdate(shaftPos, ((BlockItem) stack.getItem()).getBlock().defaultBlockState().setValue(ShaftBlock.AXIS, axis));
            if (!player.isCreative()) stack.shrink(1);
        }
        return ItemInteractionResult.SUCCESS;
    }

    private static class PlacementHelper {
        public Predicate<ItemStack> getItemPredicate() {
            return stack -> stack.getItem() instanceof BlockItem item && item.getBlock() instanceof ShaftBlock && !(item.getBlock() instanceof PoweredShaftBlock);
        }

        public Predicate<BlockState> getStatePredicate() {
            return state -> state.getBlock() instanceof SteamEngineBlock;
        }
    }
}
