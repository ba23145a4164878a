/*
 * Draws the engine's parts through the regular block-entity renderer when the level cannot use
 * Flywheel visualization. Each call builds a fresh render state, and that state decides which
 * parts show and where each one sits, so placement matches the instanced visual.
 */
package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;

import net.createmod.catnip.render.CachedBuffers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class OscillatingSteamEngineRenderer extends SafeBlockEntityRenderer<OscillatingSteamEngineBlockEntity> {

    public OscillatingSteamEngineRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected void renderSafe(OscillatingSteamEngineBlockEntity be, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // The instanced visual draws the same parts in levels that support visualization, so
        // returning here keeps the engine from being drawn twice.
        if (VisualizationManager.supportsVisualization(be.getLevel()))
            return;

        OscillatingSteamEngineRenderState state = OscillatingSteamEngineRenderState.of(be);
        for (OscillatingSteamEngineRenderState.Part part : OscillatingSteamEngineRenderState.Part.values()) {
            if (!state.isVisible(part))
                continue;
            // Each part is pushed and popped on its own, so one part's rotation and scale never
            // carry over into the next part's pose.
            pose.pushPose();
            state.transform(pose, part);
            CachedBuffers.partial(part.model(), be.getBlockState())
                    .light(light)
                    .renderInto(pose, buffers.getBuffer(RenderType.solid()));
            pose.popPose();
        }
    }

    @Override
    public int getViewDistance() {
        return 128;
    }
}
