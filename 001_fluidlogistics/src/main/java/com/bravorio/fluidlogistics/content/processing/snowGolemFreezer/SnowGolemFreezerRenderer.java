package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;
import com.bravorio.fluidlogistics.registry.AllPartialModels;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.animation.LerpedFloat;
import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block-entity renderer used when Flywheel cannot visualize the level. It draws the same head,
 * goggles, hat and flame as SnowGolemFreezerVisual, and also holds the head animation both paths
 * share.
 */
public class SnowGolemFreezerRenderer extends SafeBlockEntityRenderer<SnowGolemFreezerBlockEntity> {

	public SnowGolemFreezerRenderer(BlockEntityRendererProvider.Context context) {
	}

	/**
	 * Turns the head and raises it for one client tick. A freezer cooling at FADING or more looks
	 * out of its front and lifts its head; a weaker one sinks back and follows the local player.
	 */
	static void tickHeadAnimation(SnowGolemFreezerBlockEntity be, LerpedFloat headAngle) {
		boolean active = be.getHeatLevelFromBlock().isAtLeast(HeatLevel.FADING);
		float current = headAngle.getValue();
		float target = current;
		if (active) {
			Direction facing = be.getBlockState().getValue(BlazeBurnerBlock.FACING);
			target = angleTowards(facing.getStepX(), facing.getStepZ());
		} else {
			LocalPlayer player = Minecraft.getInstance().player;
			if (player != null && !player.isInvisible())
				target = angleTowards(player.getX() - (be.getBlockPos().getX() + .5),
					player.getZ() - (be.getBlockPos().getZ() + .5));
		}
		// Chasing the nearest equivalent angle keeps the head from spinning the long way round.
		headAngle.chase(current + Mth.wrapDegrees(target - current), active ? .125f : .25f, LerpedFloat.Chaser.EXP);
		headAngle.tickChaser();
		be.headAnimation.chase(active ? 1 : 0, .25f, LerpedFloat.Chaser.EXP);
		be.headAnimation.tickChaser();
	}

	/**
	 * The head model faces north at angle 0; this is the angle about +Y, in degrees, that turns it
	 * toward the horizontal offset (dx, dz).
	 */
	private static float angleTowards(double dx, double dz) {
		return (float) Math.toDegrees(Math.atan2(-dx, -dz));
	}

	@Override
	protected void renderSafe(SnowGolemFreezerBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer,
		int light, int overlay) {
		// The visual draws everything when Flywheel is active.
		if (VisualizationManager.supportsVisualization(be.getLevel()))
			return;
		HeatLevel heatLevel = be.getHeatLevelForRender();
		if (heatLevel == HeatLevel.NONE)
			return;

		boolean smallHead = !be.hasPumpkinHead() && !heatLevel.isAtLeast(HeatLevel.FADING);
		PartialModel head = be.hasPumpkinHead() ? AllPartialModels.SNOW_GOLEM_FREEZER_PUMPKIN
			: smallHead ? AllPartialModels.SNOW_GOLEM_FREEZER_INERT : AllPartialModels.SNOW_GOLEM_FREEZER_IDLE;
		PartialModel goggles = !be.goggles ? null
			: smallHead ? com.simibubi.create.AllPartialModels.BLAZE_GOGGLES_SMALL
			: com.simibubi.create.AllPartialModels.BLAZE_GOGGLES;
		PartialModel hat = be.stockKeeper ? com.simibubi.create.AllPartialModels.LOGISTICS_HAT
			: be.hat ? com.simibubi.create.AllPartialModels.TRAIN_HAT : null;

		// Bobbing, sinking and turning follow the same rules as the visual.
		float animation = be.headAnimation.getValue(partialTicks) * 0.175F;
		float renderTick = AnimationTickHolder.getRenderTime(be.getLevel()) + (be.hashCode() % 13) * 16f;
		float offsetMult = heatLevel.isAtLeast(HeatLevel.FADING) ? 64 : 16;
		float headY = Mth.sin((float) ((renderTick / 16f) % (2 * Math.PI))) / offsetMult - animation * .75f;
		float angle = AngleHelper.rad(be.getHeadAngle(partialTicks));

		BlockState state = be.getBlockState();
		VertexConsumer vertices = buffer.getBuffer(RenderType.cutoutMipped());
		draw(head, state, ms, vertices, headY, angle, 1);
		if (goggles != null)
			draw(goggles, state, ms, vertices, headY + .5f, angle, 1);
		if (hat != null)
			draw(hat, state, ms, vertices, headY + (smallHead ? .5f : .75f), angle + (float) Math.PI, smallHead ? .75f : 1);
		if (heatLevel.isAtLeast(HeatLevel.FADING) && animation > .125f)
			draw(AllPartialModels.SNOW_GOLEM_FREEZER_FLAME, state, ms, vertices, 0, angle, 1);
	}

	/**
	 * Draws one part full bright, raised by y, turned about the block's vertical centre line and
	 * scaled about the block centre.
	 */
	private static void draw(PartialModel model, BlockState state, PoseStack ms, VertexConsumer vertices, float y,
		float angle, float scale) {
		ms.pushPose();
		ms.translate(.5f, y + .5f, .5f);
		ms.mulPose(Axis.YP.rotation(angle));
		ms.scale(scale, scale, scale);
		ms.translate(-.5f, -.5f, -.5f);
		CachedBuffers.partial(model, state)
			.light(LightTexture.FULL_BRIGHT)
			.renderInto(ms, vertices);
		ms.popPose();
	}
}
