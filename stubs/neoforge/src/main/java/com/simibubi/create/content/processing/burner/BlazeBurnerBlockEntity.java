// Stand-in for Create 6's BlazeBurnerBlockEntity.
package com.simibubi.create.content.processing.burner;

import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import java.util.List;
import net.createmod.catnip.animation.LerpedFloat;
import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class BlazeBurnerBlockEntity extends SmartBlockEntity {
    public static final int MAX_HEAT_CAPACITY = 10000;

    protected FuelType activeFuel = FuelType.NONE;
    protected int remainingBurnTime;
    public LerpedFloat headAnimation = LerpedFloat.linear();
    public LerpedFloat headAngle;
    public boolean isCreative;
    public boolean goggles;
    public boolean hat;
    public boolean stockKeeper;

    public BlazeBurnerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        headAngle = LerpedFloat.angular().startWithValue(state.hasProperty(BlazeBurnerBlock.FACING) ? state.getValue(BlazeBurnerBlock.FACING).toYRot() : 0);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    @Override
    public void tick() {
        super.tick();
        if (level.isClientSide) {
            if (!VisualizationManager.supportsVisualization(level)) tickAnimation();
            if (!isVirtual()) spawnParticles(getHeatLevelForRender(), 1);
            return;
        }
        if (isCreative || BlazeBurnerBlock.getHeatLevelOf(getBlockState()) == HeatLevel.NONE) return;
        if (remainingBurnTime > 0) remainingBurnTime--;
        if (activeFuel == FuelType.NORMAL) updateBlockState();
        if (remainingBurnTime > 0) return;
        if (activeFuel == FuelType.SPECIAL) {
            activeFuel = FuelType.NORMAL;
            remainingBurnTime = MAX_HEAT_CAPACITY / 2;
        } else activeFuel = FuelType.NONE;
        updateBlockState();
    }

    @Override
    public void lazyTick() {
        super.lazyTick();
        if (level == null) return;
        boolean keeper = false;
        for (Direction direction : Direction.Plane.HORIZONTAL)
            keeper |= level.getBlockEntity(worldPosition.relative(direction)) instanceof StockTickerBlockEntity;
        stockKeeper = keeper;
    }

    void tickAnimation() {
        boolean active = getHeatLevelFromBlock().isAtLeast(HeatLevel.FADING) && isValidBlockAbove();
        headAngle.chase(getBlockState().getValue(BlazeBurnerBlock.FACING).toYRot(), .25f, LerpedFloat.Chaser.EXP);
        headAngle.tickChaser();
        headAnimation.chase(active ? 1 : 0, .25f, LerpedFloat.Chaser.EXP);
        headAnimation.tickChaser();
    }

    private boolean isValidBlockAbove() { return level.getBlockEntity(worldPosition.above()) instanceof BasinBlockEntity; }

    public HeatLevel getHeatLevelFromBlock() { return BlazeBurnerBlock.getHeatLevelOf(getBlockState()); }

    public HeatLevel getHeatLevelForRender() { return getHeatLevelFromBlock(); }

    protected HeatLevel getHeatLevel() {
        return switch (activeFuel) {
            case SPECIAL -> HeatLevel.SEETHING;
            case NORMAL -> remainingBurnTime < 100 ? HeatLevel.FADING : HeatLevel.KINDLED;
            case NONE -> HeatLevel.SMOULDERING;
        };
    }

    /**
     * This is abstract in this stub, unlike Create, where the burner entity implements it by
     * checking whether the item counts as fuel and updating its active fuel and remaining burn
     * time.
     */
    protected abstract boolean tryUpdateFuel(ItemStack stack, boolean forceOverflow, boolean simulate);

    protected void applyCreativeFuel() {
        activeFuel = FuelType.NONE;
        remainingBurnTime = 0;
        isCreative = true;
        HeatLevel next = switch (getHeatLevelFromBlock()) {
            case SMOULDERING -> HeatLevel.KINDLED;
            case KINDLED, FADING -> HeatLevel.SEETHING;
            default -> HeatLevel.SMOULDERING;
        };
        if (level.isClientSide) {
            spawnParticleBurst(next == HeatLevel.SEETHING);
            return;
        }
        playSound();
        setBlockHeat(next);
    }

    public void updateBlockState() { setBlockHeat(getHeatLevel()); }

    protected void setBlockHeat(HeatLevel heat) {
        if (getHeatLevelFromBlock() == heat) return;
        level.setBlockAndUpdate(worldPosition, getBlockState().setValue(BlazeBurnerBlock.HEAT_LEVEL, heat));
        notifyUpdate();
    }

    protected void playSound() {
        level.playSound(null, worldPosition, SoundEvents.BLAZE_SHOOT, SoundSource.BLOCKS, .125f + level.random.nextFloat() * .125f, .75f - level.random.nextFloat() * .25f);
    }

    protected void spawnParticles(HeatLevel heatLevel, double burstMult) {
        if (level == null || heatLevel == HeatLevel.NONE) return;
        RandomSource random = level.random;
        if (random.nextInt(Math.max(1, (int) (4 / burstMult))) != 0) return;
        Vec3 at = VecHelper.getCenterOf(worldPosition).add(VecHelper.offsetRandomly(Vec3.ZERO, random, .25f).multiply(1, 0, 1));
        level.addParticle(heatLevel.isAtLeast(HeatLevel.KINDLED) ? ParticleTypes.FLAME : ParticleTypes.SMOKE, at.x, at.y + .5, at.z, 0, .02, 0);
    }

    public void spawnParticleBurst(boolean soulFlame) {
        Vec3 center = VecHelper.getCenterOf(worldPosition);
        for (int i = 0; i < 20; i++) {
            Vec3 offset = VecHelper.offsetRandomly(Vec3.ZERO, level.random, .5f).multiply(1, .25f, 1).normalize();
            Vec3 at = center.add(offset.scale(.5 + level.random.nextDouble() * .125)).add(0, .125, 0);
            level.addParticle(soulFlame ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.FLAME, at.x, at.y, at.z, offset.x / 16, .0625, offset.z / 16);
        }
    }

    @Override
    public void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        if (isCreative) compound.putBoolean("isCreative", true);
        else {
            compound.putInt("fuelLevel", activeFuel.ordinal());
            compound.putInt("burnTimeRemaining", remainingBurnTime);
        }
        compound.putBoolean("Goggles", goggles);
        compound.putBoolean("TrainHat", hat);
        compound.putBoolean("StockKeeper", stockKeeper);
        super.write(compound, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        activeFuel = FuelType.values()[Mth.clamp(compound.getInt("fuelLevel"), 0, FuelType.values().length - 1)];
        remainingBurnTime = compound.getInt("burnTimeRemaining");
        isCreative = compound.getBoolean("isCreative");
        goggles = compound.getBoolean("Goggles");
        hat = compound.getBoolean("TrainHat");
        stockKeeper = compound.getBoolean("StockKeeper");
        super.read(compound, registries, clientPacket);
    }

    public enum FuelType { NONE, NORMAL, SPECIAL }
}
