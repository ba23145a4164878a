/*
 * Client-only drawing of a fluid as a flat square icon centered on the current pose origin,
 * through Catnip's fluid renderer. The short overload passes a half size of 0.5, giving a 1x1
 * square.
 */
package com.bravorio.fluidlogistics.foundation.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.createmod.catnip.platform.NeoForgeCatnipServices;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.fluids.FluidStack;

@OnlyIn(Dist.CLIENT)
public class FluidSlotRenderer {

    public static void renderFluidItemIcon(FluidStack stack, PoseStack ms, MultiBufferSource buffer, int light) {
        renderFluidItemIcon(stack, ms, buffer, light, 0.5f);
    }

    public static void renderFluidItemIcon(FluidStack stack, PoseStack ms, MultiBufferSource buffer,
                                           int light, float halfSize) {
        // Empty stacks and the empty fluid draw nothing.
        if (stack.isEmpty() || stack.getFluid() == Fluids.EMPTY) {
            return;
        }

        // A zero amount would not render, so show it as a minimal stack
        FluidStack renderStack = stack;
        if (stack.getAmount() == 0) {
            renderStack = stack.copyWithAmount(1);
        }

        // The box runs from -depth to 0 on z, a slab 1/32 thick just behind the origin plane; with
        // halfSize 0.5 it spans -0.5 to 0.5 on x and y.
        float depth = 1 / 32f;
        NeoForgeCatnipServices.FLUID_RENDERER.renderFluidBox(
            renderStack,
            -halfSize,
            -halfSize,
            -depth,
            halfSize,
            halfSize,
            0,
            buffer,
            ms,
            light,
            true,
            false
        );
    }
}
