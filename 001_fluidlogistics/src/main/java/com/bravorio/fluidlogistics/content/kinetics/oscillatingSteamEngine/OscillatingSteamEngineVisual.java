/*
 * Draws the engine with Flywheel instances, one transformed instance per part. The instances are
 * created once and reposed from a new render state on construction, on every frame and on every
 * update. Each time, animate sets a part's visibility and rewrites its transform through the
 * shared transform method, so it matches the block-entity renderer.
 */
package com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.AbstractInstance;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.transform.TransformStack;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

public class OscillatingSteamEngineVisual extends AbstractBlockEntityVisual<OscillatingSteamEngineBlockEntity>
        implements SimpleDynamicVisual {

    /**
     * Every part gets an instance up front. Hidden parts are only toggled with setVisible, so the
     * map keeps all parts until deletion.
     */
    private final Map<OscillatingSteamEngineRenderState.Part, TransformedInstance> instances = new EnumMap<>(OscillatingSteamEngineRenderState.Part.class);
    private final PoseStack pose = new PoseStack();

    public OscillatingSteamEngineVisual(VisualizationContext context, OscillatingSteamEngineBlockEntity be, float partialTick) {
        super(context, be, partialTick);
        for (OscillatingSteamEngineRenderState.Part part : OscillatingSteamEngineRenderState.Part.values()) {
            instances.put(part, instancerProvider()
                    .instancer(InstanceTypes.TRANSFORMED, Models.partial(part.model()))
                    .createInstance());
        }
        // Poses the instances right away, so the first frame already uses the computed transforms.
        animate();
    }

    @Override
    public void beginFrame(DynamicVisual.Context context) {
        animate();
    }

    @Override
    public void update(float partialTick) {
        animate();
    }

    private void animate() {
        OscillatingSteamEngineRenderState state = OscillatingSteamEngineRenderState.of(blockEntity);
        for (var entry : instances.entrySet()) {
            OscillatingSteamEngineRenderState.Part part = entry.getKey();
            var instance = entry.getValue();
            instance.handle().setVisible(state.isVisible(part));

            pose.pushPose();
            // Instances are posed in visual space, so the block's visual position is added before
            // the local part transform is applied.
            TransformStack.of(pose).translate(getVisualPosition());
            state.transform(pose, part);
            instance.setTransform(pose).setChanged();
            pose.popPose();
        }
    }

    @Override
    public void updateLight(float partialTick) {
        for (TransformedInstance instance : instances.values()) {
            relight(instance);
        }
    }

    @Override
    protected void _delete() {
        // Deletes each part's instance when the visual is removed; nothing is recreated afterward.
        instances.values().forEach(AbstractInstance::delete);
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        instances.values().forEach(consumer);
    }
}
