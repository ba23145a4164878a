/*
 * Draws the infinite fluid tank item: first its normal model, then a box of the stored fluid
 * inside it. The box is filled in proportion to how much of the supply requirement the stored
 * amount meets. Fluid is read from the stack only when a client level supplies registries.
 */
package com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.item.render.CustomRenderedItemModel;
import com.simibubi.create.foundation.item.render.CustomRenderedItemModelRenderer;
import com.simibubi.create.foundation.item.render.PartialItemModelRenderer;
import com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank.InfiniteFluidSupplyRules;
import com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank.InfiniteFluidTankItem;
import com.bravorio.fluidlogistics.foundation.render.FluidItemRenderHelper;

import net.createmod.catnip.platform.NeoForgeCatnipServices;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.fluids.FluidStack;

@OnlyIn(Dist.CLIENT)
public class InfiniteFluidTankItemRenderer extends CustomRenderedItemModelRenderer {

    @Override
    protected void render(ItemStack stack, CustomRenderedItemModel model, PartialItemModelRenderer renderer,
        ItemDisplayContext displayContext, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // The normal model is drawn first, so the tank still shows when no fluid box follows.
        renderer.render(model.getOriginalModel(), light);
        HolderLookup.Provider registries = getClientRegistries();
        // No client level means no registries to decode the stored fluid, so only the bare model
        // is drawn.
        if (registries == null) {
            return;
        }
        FluidStack contained = InfiniteFluidTankItem.getContainedFluid(stack, registries);
        if (contained.isEmpty()) {
            return;
        }
        renderFluidInTank(contained, ms, buffer, light, displayContext);
    }

    private static HolderLookup.Provider getClientRegistries() {
        Level level = Minecraft.getInstance().level;
        return level == null ? null : level.registryAccess();
    }

    private static void renderFluidInTank(FluidStack fluid, PoseStack ms, MultiBufferSource buffer, int light,
        ItemDisplayContext displayContext) {
        float height = 1.0f;
        float centreHeight = 0.25f;
        float centreWidth = 0.0703125f;
        float legsHeight = 0.0625f;
        // With the values above, 1 - 0.5 - 0.0625 leaves 0.4375 of the block height for fluid.
        float innerHeight = height - 2.0f * centreHeight - legsHeight;
        // The stored amount is turned into a 0..1 fraction of the amount the supply rules require.
        // For example, half the required amount gives 0.5, so yOffset is 0.21875 and the box spans
        // y 0.3125 to 0.53125.
        float filledFraction = Mth.clamp(fluid.getAmount() / (float) InfiniteFluidSupplyRules.getRequiredAmount(), 0,
            1);
        float yOffset = Mth.clamp(filledFraction * innerHeight, 0, innerHeight);
        // An empty fill fraction gives a zero-height box, so nothing is drawn.
        if (yOffset <= 0) {
            return;
        }

        // x and z are inset by centreWidth on each side, so the fluid stays inside the tank walls.
        float xMin = centreWidth;
        float xMax = 1.0f - centreWidth;
        float yMin = centreHeight + legsHeight;
        float yMax = yMin + yOffset;
        float zMin = centreWidth;
        float zMax = 1.0f - centreWidth;

        // A lighter-than-air fluid hangs down from the top of the inner space instead of resting
        // on the bottom. In the half-full example it spans y 0.53125 to 0.75.
        if (fluid.getFluid()
            .getFluidType()
            .isLighterThanAir()) {
            yMax = 1.0f - centreHeight;
            yMin = yMax - yOffset;
        }

        ms.pushPose();
        // The box coordinates are in the 0..1 block space, so shifting by half a block centres the
        // box on the item's origin.
        ms.translate(-0.5f, -0.5f, -0.5f);
        NeoForgeCatnipServices.FLUID_RENDERER.renderFluidBox(fluid, xMin, yMin, zMin, xMax, yMax, zMax,
            FluidItemRenderHelper.getFluidBuilder(buffer, displayContext), ms, light, true, false);
        ms.popPose();
    }
}
