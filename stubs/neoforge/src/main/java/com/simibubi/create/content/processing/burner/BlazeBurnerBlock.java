// Stand-in for Create 6's BlazeBurnerBlock.
package com.simibubi.create.content.processing.burner;

import com.simibubi.create.Create;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;
import com.simibubi.create.foundation.block.IBE;
import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlazeBurnerBlock extends HorizontalDirectionalBlock implements IBE<BlazeBurnerBlockEntity> {
    public static final EnumProperty<HeatLevel> HEAT_LEVEL = EnumProperty.create("blaze", HeatLevel.class);

    public BlazeBurnerBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(HEAT_LEVEL, HeatLevel.NONE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HEAT_LEVEL, FACING); }

    @Override
    public Class<BlazeBurnerBlockEntity> getBlockEntityClass() { return BlazeBurnerBlockEntity.class; }

    public static HeatLevel getHeatLevelOf(BlockState state) {
        return state.hasProperty(HEAT_LEVEL) ? state.getValue(HEAT_LEVEL) : HeatLevel.NONE;
    }

    public ItemRequirement getRequiredItems(BlockState state, BlockEntity blockEntity) {
        return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, new ItemStack(this));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (random.nextInt(10) != 0 || !getHeatLevelOf(state).isAtLeast(HeatLevel.SMOULDERING)) return;
        level.playLocalSound(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS,
            .5f + random.nextFloat(), random.nextFloat() * .7f + .6f, false);
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) { return true; }

    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return Math.max(0, getHeatLevelOf(state).ordinal() - 1); }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (getHeatLevelOf(state) == HeatLevel.NONE || !(level.getBlockEntity(pos) instanceof BlazeBurnerBlockEntity burner))
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (Create.asResource("goggles").equals(id)) {
            if (!burner.goggles) {
                burner.goggles = true;
                burner.notifyUpdate();
            }
            return ItemInteractionResult.SUCCESS;
        }
        if (Create.asResource("creative_blaze_cake").equals(id)) {
            burner.applyCreativeFuel();
            return ItemInteractionResult.SUCCESS;
        }
        if (stack.isEmpty() || !burner.tryUpdateFuel(stack, false, false)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // Only shrinks the held stack by one in this stub, whereas Create's burner also hands back
        // the fuel's crafting remainder, such as the empty bucket left from a lava bucket.
        if (!player.isCreative()) stack.shrink(1);
        return ItemInteractionResult.SUCCESS;
    }

    public enum HeatLevel implements StringRepresentable {
        NONE, SMOULDERING, FADING, KINDLED, SEETHING;

        public static HeatLevel byIndex(int index) { return values()[index]; }

        public boolean isAtLeast(HeatLevel heatLevel) { return ordinal() >= heatLevel.ordinal(); }

        @Override
        public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    }
}
