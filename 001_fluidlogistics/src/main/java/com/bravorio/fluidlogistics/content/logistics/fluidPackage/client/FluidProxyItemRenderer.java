package com.bravorio.fluidlogistics.content.logistics.fluidPackage.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;
import com.bravorio.fluidlogistics.foundation.render.FluidSlotRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a fluid proxy item as a flat square of its fluid, filling the item's block space.
 */
@OnlyIn(Dist.CLIENT)
class FluidProxyItemRenderer extends BlockEntityWithoutLevelRenderer {

    FluidProxyItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack ms, MultiBufferSource buffer,
                             int light, int overlay) {
        ms.pushPose();
        // The icon is drawn around the origin, so it is moved to the centre of the 0..1 item space.
        ms.translate(0.5f, 0.5f, 0.5f);
        FluidSlotRenderer.renderFluidItemIcon(FluidProxyRegistry.getFluid(stack), ms, buffer, light);
        ms.popPose();
    }
}
