/*
 * Draws the basket's contents on the client in a pose rotated to the block's facing. Fluids fill a
 * box whose height follows the eased fill level and whose width is split among tank types by
 * amount. The synced display stacks are then spread on a ring above the base and bob when fluid is
 * present. Each stack is drawn as jittered copies from a generator reseeded per position, so the
 * jitter stays the same between frames.
 */
package com.bravorio.fluidlogistics.content.logistics.copperBasket;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.foundation.blockEntity.renderer.SmartBlockEntityRenderer;
import com.bravorio.fluidlogistics.content.fluids.multiFluidTank.SmartMultiFluidTank;

import java.util.List;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.math.VecHelper;
import net.createmod.catnip.platform.NeoForgeCatnipServices;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidStack;

public class CopperBasketRenderer extends SmartBlockEntityRenderer<CopperBasketBlockEntity> {

    private final RandomSource random = RandomSource.create();

    public CopperBasketRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(CopperBasketBlockEntity basket, float partialTicks, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        super.renderSafe(basket, partialTicks, pose, buffer, light, overlay);

        pose.pushPose();
        // Rotating about the block centre puts all later coordinates in the basket's own frame.
        pose.translate(0.5, 0.5, 0.5);
        pose.mulPose(CopperBasketBlock.rotation(basket.getBlockState().getValue(CopperBasketBlock.FACING)));
        pose.translate(-0.5, -0.5, -0.5);

        SmartMultiFluidTank fluids = basket.getFluids();
        int total = fluids.getFluidAmount();
        float surface = 0;
        if (total > 0) {
            float fill = Mth.clamp(basket.getFluidLevel(partialTicks), 0, 1);
            // The surface rises from 2/16 to 10.5/16 along an ease-out curve: fill 0.5 gives 1 -
            // 0.25 = 0.75, so (2 + 6.375) / 16 ≈ 0.52.
            surface = (2 + 8.5f * (1 - (1 - fill) * (1 - fill))) / 16f;
            // Fluids are laid side by side, each taking a width share proportional to its amount
            float left = 1 / 8f;
            for (int slot = 0; slot < fluids.getTanks(); slot++) {
                FluidStack fluid = fluids.getFluidInTank(slot);
                if (fluid.isEmpty()) {
                    continue;
                }
                // Widths split the 3/4 span from 1/8 to 7/8; for example, 6000 and 2000 mB give
                // 0.5625 and 0.1875.
                float right = left + (3 / 4f) * fluid.getAmount() / total;
                NeoForgeCatnipServices.FLUID_RENDERER.renderFluidBox(fluid, left, 1 / 8f, 1 / 8f, right, surface, 7 / 8f, buffer, pose, light, false, false);
                left = right;
            }
        }

        List<ItemStack> displayedStacks = basket.getDisplayedItems();
        int itemCount = displayedStacks.size();
        if (itemCount == 0) {
            pose.popPose();
            return;
        }

        // Items float 0.3 below the surface but stay between 1/8 and 3/5; with no fluid the
        // surface is 0, so they sit at 1/8.
        float itemHeight = Mth.clamp(surface - 0.3f, 1 / 8f, 3 / 5f);
        float angleStep = 360f / itemCount;
        // A single stack sits centred; several stacks sit on a radius of 1/8.
        Vec3 offset = new Vec3(itemCount == 1 ? 0 : 1 / 8f, itemHeight, 0);
        // Reseeding with the position hash makes the jitter identical every frame.
        random.setSeed(basket.getBlockPos().hashCode());
        pose.translate(0.5, 0.2, 0.5);

        for (ItemStack stack : displayedStacks) {
            // The angle counts down with itemCount, so three stacks get 360, 240 and 120 degrees.
            float angle = angleStep * itemCount;
            pose.pushPose();
            if (surface > 0) {
                float bob = (Mth.sin(AnimationTickHolder.getRenderTime(basket.getLevel()) / 12f + angle) + 1.5f) / 32f;
                pose.translate(0, bob, 0);
            }
            Vec3 position = VecHelper.rotate(offset, angle, Direction.Axis.Y);
            pose.translate(position.x, position.y, position.z);
            pose.mulPose(Axis.YP.rotationDegrees(angle + 35));
            pose.mulPose(Axis.XP.rotationDegrees(65));
            // Draws count / 8 + 1 copies: a count of 7 draws one, 8 draws two and 64 draws nine.
            for (int copy = 0; copy <= stack.getCount() / 8; copy++) {
                pose.pushPose();
                Vec3 jitter = VecHelper.offsetRandomly(Vec3.ZERO, random, 1 / 16f);
                pose.translate(jitter.x, jitter.y, jitter.z);
                Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.GROUND, light, overlay, pose, buffer, basket.getLevel(), 0);
                pose.popPose();
            }
            pose.popPose();
            itemCount--;
        }
        pose.popPose();
    }

    @Override
    public int getViewDistance() {
        // The renderer draws only within 16 blocks.
        return 16;
    }
}
