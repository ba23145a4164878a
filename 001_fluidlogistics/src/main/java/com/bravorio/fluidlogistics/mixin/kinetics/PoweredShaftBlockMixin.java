/*
 * Makes Create's powered shaft accept oscillating steam engines as valid power sources. Inside
 * stillValid, the shaft-position lookup is redirected for oscillating engine blocks. If stillValid
 * still fails, adjacent blocks are searched for an oscillating engine that drives this shaft.
 */
package com.bravorio.fluidlogistics.mixin.kinetics;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.kinetics.steamEngine.PoweredShaftBlock;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PoweredShaftBlock.class)
public class PoweredShaftBlockMixin {

    /**
     * Other engine blocks keep Create's getShaftPos. Only oscillating engines use their own, so
     * stillValid compares against the right shaft.
     */
    @WrapOperation(
        method = "stillValid",
        at = @At(
            value = "INVOKE",
            target = "Lcom/simibubi/create/content/kinetics/steamEngine/SteamEngineBlock;getShaftPos(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/core/BlockPos;)Lnet/minecraft/core/BlockPos;"
        )
    )
    private static BlockPos fluidlogistics$engineShaftPosition(
        BlockState engineState, BlockPos enginePos, Operation<BlockPos> original
    ) {
        return engineState.getBlock() instanceof OscillatingSteamEngineBlock
            ? OscillatingSteamEngineBlock.getShaftPos(engineState, enginePos) : original.call(engineState, enginePos);
    }

    @Inject(method = "stillValid", at = @At("RETURN"), cancellable = true)
    private static void fluidlogistics$findAdjacentEngine(
        BlockState shaft, LevelReader level, BlockPos shaftPos, CallbackInfoReturnable<Boolean> cir
    ) {
        // A shaft that is already valid is left as is.
        if (cir.getReturnValue())
            return;

        // Directions along the shaft axis are skipped, so for a Y-axis shaft only north, south,
        // east and west are checked.
        for (Direction direction : Direction.values()) {
            if (direction.getAxis() == shaft.getValue(ShaftBlock.AXIS))
                continue;

            BlockPos enginePos = shaftPos.relative(direction);
            BlockState engine = level.getBlockState(enginePos);
            // The engine must point its shaft position at this shaft and also accept this shaft
            // state; the first match returns true.
            if (engine.getBlock() instanceof OscillatingSteamEngineBlock
                && OscillatingSteamEngineBlock.getShaftPos(engine, enginePos).equals(shaftPos)
                && OscillatingSteamEngineBlock.isShaftValid(engine, shaft)) {
                cir.setReturnValue(true);
                return;
            }
        }
    }
}
