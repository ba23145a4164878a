package com.bravorio.fluidlogistics.foundation.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class FluidItemRenderHelper {

    private FluidItemRenderHelper() {
    }

    /**
     * Fluids inside item models: flat translucent blocks in GUI slots, entity-lit translucent
     * geometry everywhere else (hand, ground, frames), so they shade like the item around them.
     */
    public static VertexConsumer getFluidBuilder(MultiBufferSource buffer, ItemDisplayContext displayContext) {
        return buffer.getBuffer(displayContext == ItemDisplayContext.GUI
            ? RenderType.translucent()
            : RenderType.entityTranslucentCull(TextureAtlas.LOCATION_BLOCKS));
    }
}
