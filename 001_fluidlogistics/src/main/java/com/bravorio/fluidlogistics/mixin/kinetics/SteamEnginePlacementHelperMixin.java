/*
 * Narrows the state predicate of Create's steam engine placement helper so that it no longer
 * matches oscillating steam engine blocks.
 */
package com.bravorio.fluidlogistics.mixin.kinetics;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingSteamEngineBlock;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock$PlacementHelper")
public class SteamEnginePlacementHelperMixin {

    /**
     * The original predicate still applies; the extra condition only rejects states whose block is
     * an oscillating engine.
     */
    @ModifyReturnValue(method = "getStatePredicate", at = @At("RETURN"))
    private Predicate<BlockState> fluidlogistics$excludeOscillatingEngine(Predicate<BlockState> original) {
        return original.and(state -> !(state.getBlock() instanceof OscillatingSteamEngineBlock));
    }
}
