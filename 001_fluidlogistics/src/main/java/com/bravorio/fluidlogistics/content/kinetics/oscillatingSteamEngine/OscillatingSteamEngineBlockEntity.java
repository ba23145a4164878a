package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.simibubi.create.content.contraptions.bearing.WindmillBearingBlockEntity.RotationDirection;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlockEntity;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollOptionBehaviour;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Oscillating steam engine. It draws its efficiency from the boiler of the fluid tank it is
 * mounted on, turns a plain shaft in front of it into a powered one, and offers itself to that
 * shaft every tick. Once the shaft's drive has taken the engine in, the drive polls the efficiency
 * and keeps the rotation direction of all its engines in step.
 */
public class OscillatingSteamEngineBlockEntity extends SmartBlockEntity {

    protected ScrollOptionBehaviour<RotationDirection> movementDirection;

    public OscillatingSteamEngineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        movementDirection = new ScrollOptionBehaviour<>(RotationDirection.class,
                CreateLang.translateDirect("contraptions.windmill.rotation_direction"), this,
                new OscillatingSteamEngineValueBox());
        // A player's choice is handed to the shaft's drive, which passes it on to every engine.
        movementDirection.withCallback(value -> {
            PoweredShaftBlockEntity shaft = getShaft();
            if (shaft != null)
                OscillatingEngineDrive.of(shaft).setDirection(worldPosition, getShaftDirection());
        });
        behaviours.add(movementDirection);
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide)
            return;

        BlockState state = getBlockState();
        BlockPos shaftPos = OscillatingSteamEngineBlock.getShaftPos(state, worldPosition);
        BlockState shaftState = level.getBlockState(shaftPos);
        if (shaftState.getBlock() instanceof ShaftBlock && !(shaftState.getBlock() instanceof PoweredShaftBlock)
                && OscillatingSteamEngineBlock.isShaftValid(state, shaftState))
            level.setBlockAndUpdate(shaftPos, PoweredShaftBlock.getEquivalent(shaftState));

        PoweredShaftBlockEntity shaft = getShaft();
        if (shaft != null && shaft.canBePoweredBy(worldPosition))
            shaft.update(worldPosition, getShaftDirection(), getEngineEfficiency(0));
    }

    @Override
    public void destroy() {
        super.destroy();
        PoweredShaftBlockEntity shaft = getShaft();
        if (shaft != null)
            shaft.remove(worldPosition);
    }

    /**
     * The powered shaft in front of the engine, or null when there is none.
     */
    @Nullable
    public PoweredShaftBlockEntity getShaft() {
        if (level == null)
            return null;
        BlockPos shaftPos = OscillatingSteamEngineBlock.getShaftPos(getBlockState(), worldPosition);
        if (!level.isLoaded(shaftPos))
            return null;
        return level.getBlockEntity(shaftPos) instanceof PoweredShaftBlockEntity shaft && !shaft.isRemoved() ? shaft : null;
    }

    /**
     * Crank angle in radians, following the shaft's turn. Null while the engine is not one of the
     * shaft's drive engines, so the render shows it disconnected.
     */
    @Nullable
    public Float getTargetAngle(@Nullable PoweredShaftBlockEntity shaft) {
        if (shaft == null || level == null || !OscillatingSteamEngineBlock.isShaftValid(getBlockState(), shaft.getBlockState())
                || !OscillatingEngineDrive.of(shaft).contains(worldPosition))
            return null;
        // Speed is in rotations per minute: 0.3 degrees per tick for each rpm.
        float degrees = (AnimationTickHolder.getRenderTime(level) * shaft.getSpeed() * 3f / 10) % 360;
        return degrees / 180 * (float) Math.PI;
    }

    /**
     * The boiler's efficiency for this engine, 0 to 1. While the tank behind the engine is not
     * loaded the previous value is kept; without a tank there it is 0.
     */
    public float getEngineEfficiency(float previous) {
        if (level == null)
            return previous;
        BlockPos tankPos = worldPosition.relative(SteamEngineBlock.getFacing(getBlockState()).getOpposite());
        if (!level.isLoaded(tankPos))
            return previous;
        if (!(level.getBlockEntity(tankPos) instanceof FluidTankBlockEntity tank))
            return 0;
        FluidTankBlockEntity controller = tank.getControllerBE();
        if (controller == null)
            return previous;
        return Mth.clamp(controller.boiler.getEngineEfficiency(controller.getTotalTankSize()), 0, 1);
    }

    /**
     * 1 for clockwise, -1 for counter-clockwise.
     */
    public int getShaftDirection() {
        return movementDirection.get() == RotationDirection.COUNTER_CLOCKWISE ? -1 : 1;
    }

    /**
     * Takes over the direction the shaft turns in, so every engine on it shows the same setting.
     */
    public void followShaftDirection(int direction) {
        RotationDirection value = direction < 0 ? RotationDirection.COUNTER_CLOCKWISE : RotationDirection.CLOCKWISE;
        if (movementDirection.get() != value)
            movementDirection.setValue(value.ordinal());
    }
}
