/*
 * Raises the light emission the block light engine returns for a position to the level
 * DynamicLightingManager holds there, only on the client, and only when DiggerHelmet does not
 * report SDL as loaded.
 */
package dev.thomas.diggerhelmet.mixin;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.client.DynamicLightingManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.BlockLightEngine;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to inject into {@link BlockLightEngine} to adjust lighting.
 */
@Mixin(BlockLightEngine.class)
public abstract class BlockLightEngineMixin
{

  @Inject(method = "getEmission", at = @At("RETURN"), cancellable = true)
  private void onGetEmission(final long longPos, final BlockState state, final CallbackInfoReturnable<Integer> cir)
  {
    if (!FMLEnvironment.dist.isClient())
      return;

    // An emission of 15 or more is already the maximum, so the position lookup is skipped.
    if (DiggerHelmet.isSDLLoaded() || cir.getReturnValue() >= 15)
      return;

    final BlockPos pos = BlockPos.m_122022_(longPos);
    final int dynamicLight = DynamicLightingManager.getLightLevel(pos);
    // Zero or negative dynamic light leaves the original emission unchanged.
    if (dynamicLight > 0)
    {
      // The max keeps the block's own emission when it is brighter: 7 with dynamic light 12
      // returns 12, but 13 with 12 stays 13.
      cir.setReturnValue(Math.max(cir.getReturnValue(), dynamicLight));
    }
  }
}
