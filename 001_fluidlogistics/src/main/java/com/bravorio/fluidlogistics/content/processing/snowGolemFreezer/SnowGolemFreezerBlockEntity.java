package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlockEntity;
import com.simibubi.create.foundation.fluid.SmartFluidTank;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;
import com.bravorio.fluidlogistics.registry.AllFluidLogisticsParticleTypes;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Block entity that drives cooling behavior, fluid-tank consumption, and frost particles.
 * <p>It extends Create's blaze burner block entity and overrides fuel, heat and particle behavior.
 * Creative mode is handled explicitly and never drains tank resources.</p>
 */
public class SnowGolemFreezerBlockEntity extends BlazeBurnerBlockEntity {

	/**
	 * These keys are stored in saved worlds and client packets, so renaming them drops existing
	 * data.
	 */
	static final String COOLING_LEVEL_TAG = "CFLBlazeCoolerLevel";
	static final String PUMPKIN_HEAD_TAG = "PumpkinHead";

	private static final String FUEL_TANK_TAG = "CFLBlazeCoolerFuelTank";
	/**
	 * Capacity is in fluid units. A fuel entry whose amount exceeds this can never be drained.
	 */
	private static final int FUEL_TANK_CAPACITY = 1000;

	// Secondary cooling level used while visual heat remains at smouldering.
	private HeatLevel coolingLevel;
	private boolean pumpkinHead;
	private final SmartFluidTank fuelTank;

	public SnowGolemFreezerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		coolingLevel = BlazeBurnerBlock.getHeatLevelOf(state);
		fuelTank = new SmartFluidTank(FUEL_TANK_CAPACITY, stack -> setChanged()) {
			@Override
			public boolean isFluidValid(FluidStack stack) {
				// Creative and stock keeper freezers accept no fluid at all, and other freezers
				// only accept fluids with a fuel entry.
				return !isCreative && !stockKeeper && SnowGolemFreezerFuelManager.find(stack) != null;
			}
		};
	}

	/**
	 * Expose fluid tank capability only when stock keeper mode is disabled.
	 * <p>In stock keeper mode, external fluid automation should not interact with tank.</p>
	 */
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Returning null in stock keeper mode hides the tank from pipes and other automation on
		// every side.
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, AllBlockEntities.SNOW_GOLEM_FREEZER.get(), (cooler, side) -> cooler.stockKeeper ? null : cooler.fuelTank);
	}

	@Override
	public void lazyTick() {
		// The stock keeper flag can change inside super.lazyTick(). Cached capability lookups must
		// be invalidated when it does, or pipes keep the old handler or the old null.
		boolean wasStockKeeper = stockKeeper;
		super.lazyTick();
		if (wasStockKeeper != stockKeeper)
			invalidateCapabilities();
	}

	@Override
	public HeatLevel getHeatLevelFromBlock() {
		// The block state always shows SMOULDERING, so comparators and basins must read the stored
		// cooling level instead.
		return coolingLevel;
	}

	/**
	 * Expose the fluid fuel tank for fluid container interactions.
	 */
	public IFluidHandler getFuelInput() {
		return fuelTank;
	}

	public boolean hasPumpkinHead() {
		return pumpkinHead;
	}

	/**
	 * Attach pumpkin-head visual state to the freezer.
	 * <p>The flag is persisted and synced to clients.</p>
	 */
	public void applyPumpkinHead() {
		// Skipping repeats avoids a needless sync packet.
		if (pumpkinHead)
			return;
		pumpkinHead = true;
		notifyUpdate();
	}

	/**
	 * Attempt converting an item stack into cooling fuel duration.
	 * <p>Non-forced insertions are refused once more than 500 ticks remain; forced ones are capped at 10000.</p>
	 */
	@Override
	protected boolean tryUpdateFuel(ItemStack stack, boolean forceOverflow, boolean simulate) {
		if (isCreative)
			return false;

		SnowGolemFreezerFuelManager.Fuel fuel = SnowGolemFreezerFuelManager.find(stack);
		if (fuel == null)
			return false;

		// Worked examples: with 300 ticks left and a 2000-tick fuel, the new time is 2300. With
		// 800 left, a non-forced insert is refused. A forced insert with 9500 left gives 10000. A
		// forced insert with 12000 left keeps 12000 and still succeeds.
		int newCoolingTime = fuel.coolTime();

		if (activeFuel == FuelType.NORMAL) {
			if (remainingBurnTime <= 500) {
				newCoolingTime += remainingBurnTime;
			} else if (!forceOverflow) {
				return false;
			} else {
				newCoolingTime = remainingBurnTime < MAX_HEAT_CAPACITY ? Math.min(remainingBurnTime + newCoolingTime, MAX_HEAT_CAPACITY)
						: remainingBurnTime;
			}
		}

		// A simulated insert reports success before any state is touched.
		if (simulate)
			return true;

		activeFuel = FuelType.NORMAL;
		remainingBurnTime = newCoolingTime;

		// The client only shows feedback; the heat state is decided on the server.
		if (level.isClientSide) {
			spawnParticleBurst(false);
			return true;
		}

		// The level is read before updateBlockState() so the golem sound only plays when the level
		// actually changes.
		HeatLevel previousLevel = getHeatLevelFromBlock();
		playSound();
		updateBlockState();
		if (previousLevel != getHeatLevelFromBlock()) {
			level.playSound(null, worldPosition, SoundEvents.SNOW_GOLEM_AMBIENT, SoundSource.BLOCKS,
					.125f + level.random.nextFloat() * .125f, 1.15f - level.random.nextFloat() * .25f);
		}
		return true;
	}

	/**
	 * Switch to creative mode cooling.
	 * <p>This path only controls state flags and cooling levels, and never consumes fluid tank volume.</p>
	 */
	@Override
	protected void applyCreativeFuel() {
		// Creative mode drops any timed fuel so the timer can never drain the tank or expire.
		activeFuel = FuelType.NONE;
		remainingBurnTime = 0;
		isCreative = true;
		if (level.isClientSide) {
			spawnParticleBurst(false);
			return;
		}

		playSound();
		// Each creative application flips the level: FADING or above goes to SMOULDERING, lower
		// levels go to KINDLED.
		setBlockHeat(coolingLevel.isAtLeast(HeatLevel.FADING) ? HeatLevel.SMOULDERING : HeatLevel.KINDLED);
	}

	/**
	 * Set internal cooling level (capped at kindled) and keep the visible blaze heat at smouldering.
	 * <p>The method also updates output signal and notifies a basin above of content changes.</p>
	 */
	@Override
	protected void setBlockHeat(HeatLevel heat) {
		// KINDLED is the strongest cooling level this block keeps; higher requests are clamped to
		// it.
		if (heat.isAtLeast(HeatLevel.KINDLED)) {
			heat = HeatLevel.KINDLED;
		}
		boolean coolingLevelChanged = coolingLevel != heat;
		coolingLevel = heat;
		// Without a level, only the field is updated, for example during construction.
		if (level == null)
			return;
		BlockState state = getBlockState();
		// The visible HEAT_LEVEL is pinned to SMOULDERING whatever the cooling level is.
		boolean exposedLevelChanged = state.getValue(BlazeBurnerBlock.HEAT_LEVEL) != HeatLevel.SMOULDERING;
		if (!coolingLevelChanged && !exposedLevelChanged)
			return;

		if (exposedLevelChanged)
			level.setBlockAndUpdate(worldPosition, state.setValue(BlazeBurnerBlock.HEAT_LEVEL, HeatLevel.SMOULDERING));
		// Neighbour updates and the basin refresh run only on the server and only on a real
		// cooling change, so recipes in a basin above re-check their heat requirement.
		if (!level.isClientSide && coolingLevelChanged) {
			level.updateNeighbourForOutputSignal(worldPosition, state.getBlock());
			if (level.getBlockEntity(worldPosition.above()) instanceof BasinBlockEntity basin)
				basin.notifyChangeOfContents();
		}
		notifyUpdate();
	}

	/**
	 * Normalize particle heat level before delegating to static particle helper.
	 * <p>Stock keeper mode renders as smouldering even if internal cooling level is kindled.</p>
	 */
	@Override
	protected void spawnParticles(HeatLevel heatLevel, double burstMult) {
		spawnParticles(level, VecHelper.getCenterOf(worldPosition), stockKeeper ? HeatLevel.SMOULDERING : heatLevel);
	}

	/**
	 * Spawn cold vapor and snowflake motes based on effective cooling level.
	 * <p>Stronger levels emit cold smoke and snowflakes, which rise faster when the space above is free.</p>
	 */
	@SuppressWarnings("deprecation")
	static void spawnParticles(Level level, Vec3 center, HeatLevel coolingLevel) {
		if (level == null || !level.isClientSide || coolingLevel == HeatLevel.NONE)
			return;

		RandomSource random = level.random;
		// Ambient particles appear on about one tick in four.
		if (random.nextInt(4) != 0)
			return;

		Vec3 smoke = center.add(VecHelper.offsetRandomly(Vec3.ZERO, random, .125f)
				.multiply(1, 0, 1));
		// Levels below FADING emit only plain smoke, never the cold smoke or snowflakes.
		if (!coolingLevel.isAtLeast(HeatLevel.FADING)) {
			SnowGolemFreezerParticles.spawnSmoke(level, smoke, false);
			return;
		}

		BlockPos above = BlockPos.containing(center).above();
		// When the block above has collision, cold smoke appears only one time in eight.
		// Snowflakes then spread wider and drift up slowly instead of rising at a fixed .0625.
		boolean empty = level.getBlockState(above).getCollisionShape(level, above).isEmpty();
		if (empty || random.nextInt(8) == 0)
			SnowGolemFreezerParticles.spawnSmoke(level, smoke, true);

		Vec3 offset = VecHelper.offsetRandomly(Vec3.ZERO, random, .5f)
				.multiply(1, .25f, 1)
				.normalize()
				.scale((empty ? .25 : .5) + random.nextDouble() * .125);
		Vec3 particle = center.add(offset)
				.add(0, .5, 0);
		level.addParticle(AllFluidLogisticsParticleTypes.SNOW_GOLEM_FREEZER_SNOWFLAKE.get(), particle.x, particle.y,
				particle.z, 0, empty ? .0625 : random.nextDouble() * .0125, 0);
	}

	/**
	 * Client-side burst used for fuel insertion feedback.
	 * <p>No particles are spawned for stock keeper instances.</p>
	 */
	@Override
	public void spawnParticleBurst(boolean ignored) {
		if (level == null || !level.isClientSide || stockKeeper)
			return;

		Vec3 center = VecHelper.getCenterOf(worldPosition);
		RandomSource random = level.random;
		// Twenty snowflakes are spawned, each rising at least .025 per tick so none sink.
		for (int i = 0; i < 20; i++) {
			Vec3 offset = VecHelper.offsetRandomly(Vec3.ZERO, random, .5f);
			Vec3 particle = center.add(offset)
				.add(0, .125f, 0);
			level.addParticle(AllFluidLogisticsParticleTypes.SNOW_GOLEM_FREEZER_SNOWFLAKE.get(), particle.x, particle.y,
			particle.z, offset.x / 32.0, Math.max(.025, Math.abs(offset.y) / 12.0), offset.z / 32.0);
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (level == null)
			return;

		if (level.isClientSide) {
			// The head animation is ticked here only when a visualization backend is active.
			if (VisualizationManager.supportsVisualization(level))
				SnowGolemFreezerRenderer.tickHeadAnimation(this, headAngle);
			return;
		}

		// Virtual instances never drain fluid.
		if (!isVirtual()) {
			consumeFluidFuel();
			// Creative freezers re-apply their level every tick so the block state stays pinned to
			// SMOULDERING.
			if (isCreative)
				setBlockHeat(coolingLevel);
		}
	}

	public float getHeadAngle(float partialTicks) {
		return headAngle.getValue(partialTicks);
	}

	/**
	 * Persist cooling level, pumpkin-head state, and fluid tank contents.
	 * <p>Load remaps special fuel state to normal fuel duration semantics.
	 */
	@Override
	public void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.write(compound, registries, clientPacket);
		compound.putInt(COOLING_LEVEL_TAG, coolingLevel.ordinal());
		compound.putBoolean(PUMPKIN_HEAD_TAG, pumpkinHead);
		compound.put(FUEL_TANK_TAG, fuelTank.writeToNBT(registries, new CompoundTag()));
	}

	@Override
	protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
		super.read(compound, registries, clientPacket);
		pumpkinHead = compound.getBoolean(PUMPKIN_HEAD_TAG);
		// This freezer has no special fuel, so any loaded SPECIAL state resumes as normal timed
		// fuel.
		if (activeFuel == FuelType.SPECIAL)
			activeFuel = FuelType.NORMAL;
		fuelTank.readFromNBT(registries, compound.getCompound(FUEL_TANK_TAG));
		if (compound.contains(COOLING_LEVEL_TAG)) {
			// Stored indexes are clamped to 0..KINDLED, so out-of-range values cannot exceed the
			// cooling cap.
			int index = Mth.clamp(compound.getInt(COOLING_LEVEL_TAG), 0, HeatLevel.KINDLED.ordinal());
			coolingLevel = HeatLevel.byIndex(index);
			return;
		}

		// Data without the cooling tag falls back to the block state's level, also capped at
		// KINDLED.
		coolingLevel = HeatLevel.byIndex(Math.min(BlazeBurnerBlock.getHeatLevelOf(getBlockState())
			.ordinal(), HeatLevel.KINDLED.ordinal()));
	}

	/**
	 * Consume a fixed amount of tank fluid per matching fuel entry.
	 * <p>A duration is only refreshed when existing burn time has fully elapsed.</p>
	 */
	private void consumeFluidFuel() {
		// The tank is only tapped once the timer reaches zero. A partial amount below
		// fuel.amount() waits until more fluid arrives.
		if (isCreative || fuelTank.isEmpty() || remainingBurnTime > 0)
			return;

		SnowGolemFreezerFuelManager.Fuel fuel = SnowGolemFreezerFuelManager.find(fuelTank.getFluid());
		if (fuel == null)
			return;
		if (fuelTank.getFluidAmount() < fuel.amount())
			return;

		activeFuel = FuelType.NORMAL;
		remainingBurnTime = fuel.coolTime();
		updateBlockState();
		fuelTank.drain(fuel.amount(), IFluidHandler.FluidAction.EXECUTE);
		notifyUpdate();
	}
}
