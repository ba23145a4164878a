/*
 * Reuses the blaze burner block for a snow golem freezer whose HEAT_LEVEL property only marks
 * whether a golem is loaded: NONE means empty and any other level means filled. Placement,
 * pick-block, schematic requirements and loot all map that property to either the empty freezer
 * item or the active block item. Interaction and comparator output go to
 * SnowGolemFreezerBlockEntity, whose cooling level drives the signal and whose fuel tank takes
 * fluid from held containers.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlockEntity;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;
import com.bravorio.fluidlogistics.content.fluids.itemTransfer.FluidContainerInteraction;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;
import com.bravorio.fluidlogistics.registry.AllBlocks;
import com.bravorio.fluidlogistics.registry.AllItems;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Fluid-fed snow golem freezer block.
 * <p>Behaves like Create's blaze burner but exposes cold levels, empty/filled item states,
 * and fluid-tank-driven activation.</p>
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class SnowGolemFreezerBlock extends BlazeBurnerBlock {
	/**
	 * Rebuilds the block from its properties alone; codec() returns it so the block serializes as
	 * this subclass rather than as a plain blaze burner.
	 */
	public static final MapCodec<SnowGolemFreezerBlock> CODEC = simpleCodec(SnowGolemFreezerBlock::new);

	public SnowGolemFreezerBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntityType<? extends BlazeBurnerBlockEntity> getBlockEntityType() {
		// Makes the inherited burner logic create a SnowGolemFreezerBlockEntity instead of a blaze
		// burner entity.
		return AllBlockEntities.SNOW_GOLEM_FREEZER.get();
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target,
			LevelReader level, BlockPos pos, Player player) {
		return getFreezerStack(state);
	}

	@Override
	public ItemRequirement getRequiredItems(BlockState state, BlockEntity blockEntity) {
		return new ItemRequirement(ItemRequirement.ItemUseType.CONSUME, getFreezerStack(state));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The block is filled only when the held item is a SnowGolemFreezerBlockItem holding a
		// captured golem; any other item places it with HEAT_LEVEL NONE.
		boolean filled = context.getItemInHand().getItem() instanceof SnowGolemFreezerBlockItem item
			&& item.hasCapturedSnowGolem();
		// Facing is the opposite of the placer's horizontal direction, so the front looks back at
		// the player.
		return defaultBlockState()
			.setValue(HEAT_LEVEL, filled ? HeatLevel.SMOULDERING : HeatLevel.NONE)
			.setValue(FACING, context.getHorizontalDirection()
				.getOpposite());
	}
	/**
	 * Determine clone and schematic requirement item from current state.
	 * <p>Empty states return the unloaded freezer item, filled states return the active block item.</p>
	 */
	private static ItemStack getFreezerStack(BlockState state) {
		// For example, SMOULDERING or KINDLED both give the active block, and only NONE gives the
		// empty freezer item.
		return state.getValue(HEAT_LEVEL) == HeatLevel.NONE ? AllItems.EMPTY_SNOW_GOLEM_FREEZER.asStack() : AllBlocks.SNOW_GOLEM_FREEZER.asStack();
	}

	/**
	 * Build loot table with one state-conditioned entry per heat level.
	 * <p>The NONE state yields the empty freezer item, every other state yields the active block.</p>
	 */
	public static LootTable.Builder buildLootTable() {
		LootPool.Builder pool = LootPool.lootPool()
			.setRolls(ConstantValue.exactly(1));
		// Each HeatLevel gets its own entry, gated by a state condition that matches only that
		// level, so exactly one entry fits any broken state; ExplosionCondition lets an explosion
		// destroy the drop.
		for (HeatLevel heatLevel : HeatLevel.values()) {
			pool.add(LootItem.lootTableItem(heatLevel == HeatLevel.NONE ? AllItems.EMPTY_SNOW_GOLEM_FREEZER.get() :
					AllBlocks.SNOW_GOLEM_FREEZER.get())
					.when(ExplosionCondition.survivesExplosion())
					.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(AllBlocks.SNOW_GOLEM_FREEZER.get())
					.setProperties(StatePropertiesPredicate.Builder.properties()
					.hasProperty(HEAT_LEVEL, heatLevel))));
		}
		return LootTable.lootTable()
			.withPool(pool);
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// Handled by block entity and particle logic in SnowGolemFreezerBlockEntity
	}

	@Override
	public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
		// The signal is the cooling level's ordinal minus one, floored at zero, so the lowest two
		// levels both read 0; a missing or foreign block entity also gives 0.
		return (level.getBlockEntity(pos) instanceof SnowGolemFreezerBlockEntity cooler)
			? Math.max(0, cooler.getHeatLevelFromBlock()
				.ordinal() - 1)
			: 0;
	}

	/**
	 * Handle item interaction including pumpkin-head application; empty freezers pass to default interaction.
	 * <p>Fluid container interactions are delegated to {@link FluidContainerInteraction}.</p>
	 */
	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
		BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		// Empty freezers skip pumpkin and fuel handling and fall straight through to default block
		// interaction.
		if (state.getValue(HEAT_LEVEL) == HeatLevel.NONE)
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

		if (stack.is(Items.CARVED_PUMPKIN)
			&& level.getBlockEntity(pos) instanceof SnowGolemFreezerBlockEntity cooler) {
			// Only the server sets the pumpkin flag, but both sides return SUCCESS so the client
			// reacts at once.
			if (!level.isClientSide)
				cooler.applyPumpkinHead();
			return ItemInteractionResult.SUCCESS;
		}

		if (level.getBlockEntity(pos) instanceof SnowGolemFreezerBlockEntity cooler) {
			// Fluid is taken from the held container only outside stock keeper mode and only if
			// SnowGolemFreezerFuelManager knows the fluid; a non-empty result counts as a
			// transfer, and setChanged marks the entity dirty.
			if (!cooler.stockKeeper && !FluidContainerInteraction.tryEmptyItem(level, player, hand, stack,
				cooler.getFuelInput(), fluid -> SnowGolemFreezerFuelManager.find(fluid) != null, false, cooler::setChanged)
				.isEmpty()) {
				// The burst is client-only feedback; the server just reports success.
				if (level.isClientSide)
					cooler.spawnParticleBurst(false);
				return ItemInteractionResult.SUCCESS;
			}
		}

		// Items that match neither case, and stock keeper freezers, fall back to the blaze
		// burner's own handling.
		return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
	}

	@Override
	protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
		return CODEC;
	}
}
