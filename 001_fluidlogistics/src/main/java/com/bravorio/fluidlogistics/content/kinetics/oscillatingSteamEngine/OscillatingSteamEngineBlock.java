package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock;
import com.simibubi.create.foundation.block.IBE;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A steam engine that sits directly beside its shaft instead of two blocks away. The crank turns
 * about the housing axis, which is always perpendicular to the engine's facing, and the shaft must
 * run along that axis.
 */
public class OscillatingSteamEngineBlock extends SteamEngineBlock implements IBE<OscillatingSteamEngineBlockEntity> {

    public static final MapCodec<OscillatingSteamEngineBlock> CODEC = simpleCodec(OscillatingSteamEngineBlock::new);

    /**
     * Picks the housing axis among the two axes perpendicular to facing: the first of them in X, Y,
     * Z order when true, the second when false.
     */
    public static final BooleanProperty AXIS_ALONG_FIRST = BooleanProperty.create("axis_along_first");

    public OscillatingSteamEngineBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(AXIS_ALONG_FIRST);
    }

    /**
     * The housing follows a shaft already standing in front of the engine. Otherwise it follows the
     * placer's horizontal view, and for wall engines whose view runs along facing it is vertical.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        if (state == null)
            return null;
        Direction.Axis facingAxis = SteamEngineBlock.getFacing(state).getAxis();
        BlockState shaft = context.getLevel().getBlockState(getShaftPos(state, context.getClickedPos()));
        Direction.Axis axis = shaft.getBlock() instanceof ShaftBlock && shaft.getValue(ShaftBlock.AXIS) != facingAxis
                ? shaft.getValue(ShaftBlock.AXIS)
                : context.getHorizontalDirection().getAxis();
        if (axis == facingAxis)
            axis = Direction.Axis.Y;
        return state.setValue(AXIS_ALONG_FIRST, axis == perpendicularAxes(facingAxis)[0]);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        IBE.onRemove(state, level, pos, newState);
    }

    @Override
    public Class<OscillatingSteamEngineBlockEntity> getBlockEntityClass() {
        return OscillatingSteamEngineBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends OscillatingSteamEngineBlockEntity> getBlockEntityType() {
        return AllBlockEntities.OSCILLATING_STEAM_ENGINE.get();
    }

    @Override
    protected MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    /**
     * The shaft is the block directly in front of the engine.
     */
    public static BlockPos getShaftPos(BlockState state, BlockPos pos) {
        return pos.relative(SteamEngineBlock.getFacing(state));
    }

    /**
     * A plain or powered shaft whose axis is the housing axis, so the crank can turn it.
     */
    public static boolean isShaftValid(BlockState engine, BlockState shaft) {
        return (shaft.getBlock() instanceof ShaftBlock || shaft.getBlock() instanceof PoweredShaftBlock)
                && shaft.getValue(ShaftBlock.AXIS) == getHousingAxis(engine);
    }

    public static Direction.Axis getHousingAxis(BlockState state) {
        Direction.Axis[] axes = perpendicularAxes(SteamEngineBlock.getFacing(state).getAxis());
        return state.getValue(AXIS_ALONG_FIRST) ? axes[0] : axes[1];
    }

    private static Direction.Axis[] perpendicularAxes(Direction.Axis axis) {
        return switch (axis) {
            case X -> new Direction.Axis[] { Direction.Axis.Y, Direction.Axis.Z };
            case Y -> new Direction.Axis[] { Direction.Axis.X, Direction.Axis.Z };
            case Z -> new Direction.Axis[] { Direction.Axis.X, Direction.Axis.Y };
        };
    }
}
