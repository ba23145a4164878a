// Stand-in for Create 6's PartialItemModelRenderer.
package com.simibubi.create.foundation.item.render;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.*;

public class PartialItemModelRenderer {
    private final ItemStack stack;
    private final ItemDisplayContext displayContext;
    private final PoseStack ms;
    private final MultiBufferSource buffer;
    private final int overlay;

    private PartialItemModelRenderer(ItemStack stack, ItemDisplayContext displayContext, PoseStack ms, MultiBufferSource buffer, int overlay) {
        this.stack = stack;
        this.displayContext = displayContext;
        this.ms = ms;
        this.buffer = buffer;
        this.overlay = overlay;
    }

    public static PartialItemModelRenderer of(ItemStack stack, ItemDisplayContext displayContext, PoseStack ms, MultiBufferSource buffer, int overlay) {
        return new PartialItemModelRenderer(stack, displayContext, ms, buffer, overlay);
    }

    /**
     * Goes through ItemRenderer.render, which applies display transforms again; Create draws the
     * model's quads directly.
     */
    public void render(BakedModel model, int light) {
        Minecraft.getInstance().getItemRenderer().render(stack, displayContext, false, ms, buffer, light, overlay, model);
    }
}
