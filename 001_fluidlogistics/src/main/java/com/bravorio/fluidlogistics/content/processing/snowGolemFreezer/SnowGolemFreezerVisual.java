/*
 * Flywheel visual that draws the freezer's head, optional goggles, optional hat and flame from the
 * block entity's state. animate runs once at construction and again on each frame that is visible
 * and not distance-limited. It picks the models from the heat level and the block entity's flags,
 * swaps instances through updateInstance, and then writes the transforms. The model each instance
 * last used is kept in the *Model fields, so unchanged parts keep their instance, and _delete
 * frees whatever instances remain.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.burner.ScrollInstance;
import com.simibubi.create.foundation.render.AllInstanceTypes;
import com.bravorio.fluidlogistics.registry.AllPartialModels;
import com.bravorio.fluidlogistics.registry.AllSpriteShifts;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;

import java.util.function.Consumer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.math.AngleHelper;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.Nullable;

public class SnowGolemFreezerVisual extends AbstractBlockEntityVisual<SnowGolemFreezerBlockEntity>
        implements SimpleDynamicVisual {

    /**
     * Each instance is null while its part is hidden.
     */
    @Nullable
    private TransformedInstance head;
    @Nullable
    private TransformedInstance goggles;
    @Nullable
    private TransformedInstance hat;
    @Nullable
    private ScrollInstance flame;

    /**
     * The last model used for each part, compared by reference in updateInstance to detect a
     * change.
     */
    @Nullable
    private PartialModel headModel;
    @Nullable
    private PartialModel gogglesModel;
    @Nullable
    private PartialModel hatModel;

    public SnowGolemFreezerVisual(VisualizationContext ctx, SnowGolemFreezerBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        // Builds the instances right away so that they exist before the first frame.
        animate(partialTick);
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        // Frames that are off screen or throttled keep the previous transforms.
        if (!isVisible(ctx.frustum()) || doDistanceLimitThisFrame(ctx)) {
            return;
        }
        animate(ctx.partialTick());
    }

    private void animate(float partialTick) {
        BlazeBurnerBlock.HeatLevel heatLevel = blockEntity.getHeatLevelForRender();
        // Heat level NONE hides every part.
        boolean visible = heatLevel != BlazeBurnerBlock.HeatLevel.NONE;
        // The small head is used only without a pumpkin and when the heat is below FADING.
        boolean smallHead = !blockEntity.hasPumpkinHead() && !heatLevel.isAtLeast(BlazeBurnerBlock.HeatLevel.FADING);

        // Model priority: hidden, then pumpkin, then inert (small), then idle.
        PartialModel nextHead = !visible ? null
                : blockEntity.hasPumpkinHead() ? AllPartialModels.SNOW_GOLEM_FREEZER_PUMPKIN
                : smallHead ? AllPartialModels.SNOW_GOLEM_FREEZER_INERT
                : AllPartialModels.SNOW_GOLEM_FREEZER_IDLE;
        // Goggle size follows the head size.
        PartialModel nextGoggles = visible && blockEntity.goggles
                ? smallHead ? com.simibubi.create.AllPartialModels.BLAZE_GOGGLES_SMALL
                : com.simibubi.create.AllPartialModels.BLAZE_GOGGLES
                : null;
        // The stock-keeper hat takes precedence over the train hat.
        PartialModel nextHat = !visible ? null
                : blockEntity.stockKeeper ? com.simibubi.create.AllPartialModels.LOGISTICS_HAT
                : blockEntity.hat ? com.simibubi.create.AllPartialModels.TRAIN_HAT : null;

        // Each call needs the previous model, so the *Model fields are overwritten only after all
        // three updates.
        head = updateInstance(head, headModel, nextHead);
        goggles = updateInstance(goggles, gogglesModel, nextGoggles);
        hat = updateInstance(hat, hatModel, nextHat);
        headModel = nextHead;
        gogglesModel = nextGoggles;
        hatModel = nextHat;

        float animation = blockEntity.headAnimation.getValue(partialTick) * 0.175F;
        float time = AnimationTickHolder.getRenderTime(level);
        // Java's % can be negative, so the phase shift runs from -192 to 192 ticks; a hash with
        // remainder 5 adds 80, which keeps neighbouring freezers from bobbing in step.
        float renderTick = time + (blockEntity.hashCode() % 13) * 16f;
        // The bob amplitude is 1/64 block at FADING or hotter and 1/16 otherwise.
        float offsetMult = heatLevel.isAtLeast(BlazeBurnerBlock.HeatLevel.FADING) ? 64 : 16;
        float offset = Mth.sin((float) ((renderTick / 16f) % (2 * Math.PI))) / offsetMult;
        // The bob is offset downward by the head animation; for example, an animation of 0.1
        // lowers the head by 0.075.
        float headY = offset - (animation * .75f);
        float horizontalAngle = AngleHelper.rad(blockEntity.getHeadAngle(partialTick));

        if (head != null) {
            head.setIdentityTransform()
                    .translate(getVisualPosition())
                    .translateY(headY)
                    .rotateCentered(horizontalAngle, Direction.UP)
                    .setChanged();
        }
        if (goggles != null) {
            // The goggles sit half a block above the head's base height.
            goggles.setIdentityTransform()
                    .translate(getVisualPosition())
                    .translateY(headY + 0.5f)
                    .rotateCentered(horizontalAngle, Direction.UP)
                    .setChanged();
        }
        if (hat != null) {
            hat.setIdentityTransform()
                    .translate(getVisualPosition())
                    .translateY(headY);
            // On a small head the hat is lifted 0.5 and scaled to 0.75 about its centre; otherwise
            // it is lifted 0.75.
            if (smallHead) {
                hat.translateY(.5f)
                        .center()
                        .scale(.75f)
                        .uncenter();
            } else {
                hat.translateY(.75f);
            }
            // The hat is turned half a turn relative to the head, then shifted half a block on X
            // and Z.
            hat.rotateCentered(horizontalAngle + (float) Math.PI, Direction.UP)
                    .translate(.5f, 0, .5f)
                    .setChanged();
        }

        // The flame needs heat at FADING or above and an animation above 0.125, meaning a head
        // animation value above about 0.714.
        boolean drawFlame = heatLevel.isAtLeast(BlazeBurnerBlock.HeatLevel.FADING) && animation > .125f;
        if (drawFlame) {
            // The flame is created lazily; its position, sprite shift and full-bright light are
            // set only once, at creation.
            if (flame == null) {
                flame = instancerProvider()
                        .instancer(AllInstanceTypes.SCROLLING, Models.partial(AllPartialModels.SNOW_GOLEM_FREEZER_FLAME))
                        .createInstance();
                flame.position(getVisualPosition())
                        .setSpriteShift(AllSpriteShifts.SNOW_GOLEM_FREEZER_FLAME)
                        .light(LightTexture.FULL_BRIGHT);
            }
            // The scroll speed grows with the heat ordinal; for example, ordinal 2 gives 8/128 =
            // 0.0625 vertically and half that horizontally.
            float speed = (4 + 2 * heatLevel.ordinal()) / 128f;
            flame.speed(speed / 2, speed);
            flame.rotation.rotationY(horizontalAngle);
            flame.setChanged();
        } else if (flame != null) {
            flame.delete();
            flame = null;
        }
    }

    @Nullable
    private TransformedInstance updateInstance(
            @Nullable TransformedInstance instance,
            @Nullable PartialModel previousModel,
            @Nullable PartialModel nextModel
    ) {
        // An unchanged model, including null to null, returns the instance untouched.
        if (previousModel == nextModel) {
            return instance;
        }
        if (nextModel == null) {
            if (instance != null) {
                instance.delete();
            }
            return null;
        }

        // Reuse the existing instance for the new model instead of recreating it
        var instancer = instancerProvider().instancer(InstanceTypes.TRANSFORMED, Models.partial(nextModel));
        // New instances get full-bright light once, while a stolen instance moves to the new
        // model's instancer and keeps its settings.
        if (instance == null) {
            instance = instancer.createInstance();
            instance.light(LightTexture.FULL_BRIGHT);
        } else {
            instancer.stealInstance(instance);
        }
        return instance;
    }

    /**
     * No-op because every instance here uses fixed full-bright light.
     */
    @Override
    public void updateLight(float partialTick) {
    }

    /**
     * Nothing is collected, so no crumbling overlay is drawn on these parts.
     */
    @Override
    public void collectCrumblingInstances(Consumer<@Nullable Instance> consumer) {
    }

    @Override
    protected void _delete() {
        if (head != null) {
            head.delete();
        }
        if (goggles != null) {
            goggles.delete();
        }
        if (hat != null) {
            hat.delete();
        }
        if (flame != null) {
            flame.delete();
        }
    }
}
