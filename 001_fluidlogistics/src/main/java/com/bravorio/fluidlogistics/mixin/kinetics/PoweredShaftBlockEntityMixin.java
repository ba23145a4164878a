/*
 * Lets Create's powered shaft hand engine handling to an OscillatingEngineDrive attached to each
 * shaft block entity. Most injections run at HEAD. When the drive is active, or the engine
 * position belongs to it, they return the drive's answer or cancel the original; otherwise
 * Create's own logic runs. Tick, write and read run at RETURN, so the drive ticks and saves after
 * the original every time.
 */
package com.bravorio.fluidlogistics.mixin.kinetics;

import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlockEntity;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingEngineDrive;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingEngineShaft;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * PoweredShaftBlockEntity mixin.
 * Delegates to OscillatingEngineDrive for all engine logic.
 *
 */
@Mixin(PoweredShaftBlockEntity.class)
public class PoweredShaftBlockEntityMixin implements OscillatingEngineShaft {

    /**
     * One drive per block entity, reached by every injection through the getter below.
     */
    @Unique
    private OscillatingEngineDrive fluidlogistics$oscillatingDrive;

    @Override
    public OscillatingEngineDrive fluidlogistics$getOscillatingDrive() {
        // Lazy creation means any injection, including read, gets a drive even if it is the first
        // one to fire.
        if (fluidlogistics$oscillatingDrive == null)
            fluidlogistics$oscillatingDrive = new OscillatingEngineDrive((PoweredShaftBlockEntity) (Object) this);
        return fluidlogistics$oscillatingDrive;
    }

    @Inject(method = "canBePoweredBy", at = @At("HEAD"), cancellable = true)
    private void fluidlogistics$canConnect(BlockPos enginePos, CallbackInfoReturnable<Boolean> cir) {
        OscillatingEngineDrive drive = fluidlogistics$getOscillatingDrive();
        // The drive decides the connection while it is active, or when the position is one of its
        // engines; otherwise Create's check runs.
        if (drive.isActive() || drive.isEngine(enginePos))
            cir.setReturnValue(drive.canConnect(enginePos));
    }

    @Inject(method = "isPoweredBy", at = @At("HEAD"), cancellable = true)
    private void fluidlogistics$isConnected(BlockPos enginePos, CallbackInfoReturnable<Boolean> cir) {
        OscillatingEngineDrive drive = fluidlogistics$getOscillatingDrive();
        // The drive's membership replaces Create's answer only while the drive is active.
        if (drive.isActive())
            cir.setReturnValue(drive.contains(enginePos));
    }

    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    private void fluidlogistics$updateEngine(BlockPos enginePos, int maxStress, float currentConsuming, CallbackInfo ci) {
        OscillatingEngineDrive drive = fluidlogistics$getOscillatingDrive();
        // Cancelling stops Create from recording this engine itself, so the engine is registered
        // only with the drive.
        if (drive.isActive() || drive.isEngine(enginePos)) {
            drive.connect(enginePos);
            ci.cancel();
        }
    }

    @Inject(method = "remove(Lnet/minecraft/core/BlockPos;)V", at = @At("HEAD"), cancellable = true)
    private void fluidlogistics$removeEngine(BlockPos enginePos, CallbackInfo ci) {
        OscillatingEngineDrive drive = fluidlogistics$getOscillatingDrive();
        // When the drive is inactive, removal falls through to Create's own bookkeeping.
        if (drive.isActive()) {
            drive.remove(enginePos);
            ci.cancel();
        }
    }

    @Inject(method = "tick", at = @At("RETURN"))
    private void fluidlogistics$tickEngines(CallbackInfo ci) {
        // Runs after Create's tick on every tick, whether or not the drive is active.
        fluidlogistics$getOscillatingDrive().tick();
    }

    @Inject(method = "getCombinedCapacity", at = @At("HEAD"), cancellable = true)
    private void fluidlogistics$getCapacity(CallbackInfoReturnable<Float> cir) {
        OscillatingEngineDrive drive = fluidlogistics$getOscillatingDrive();
        // The combined capacity is replaced only while the drive is active.
        if (drive.isActive())
            cir.setReturnValue(drive.getCombinedCapacity());
    }

    @Inject(method = "write", at = @At("RETURN"))
    private void fluidlogistics$writeEngines(CompoundTag compound,
                                              HolderLookup.Provider registries, boolean clientPacket,
                                              CallbackInfo ci) {
        // Drive data is appended to the same tag for saves and client packets alike, since
        // clientPacket is not checked.
        fluidlogistics$getOscillatingDrive().write(compound);
    }

    @Inject(method = "read", at = @At("RETURN"))
    private void fluidlogistics$readEngines(CompoundTag compound,
                                             HolderLookup.Provider registries, boolean clientPacket,
                                             CallbackInfo ci) {
        // Reads back from the same tag after Create's read has finished.
        fluidlogistics$getOscillatingDrive().read(compound);
    }
}
