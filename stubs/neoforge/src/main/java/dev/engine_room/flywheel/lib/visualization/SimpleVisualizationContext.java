// Stand-in helper (Flywheel 1.0 keeps this in its backend): a VisualizationContext that records every instancer and instance it hands out.
package dev.engine_room.flywheel.lib.visualization;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.*;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.core.Vec3i;
import org.joml.FrustumIntersection;

/**
 * This context renders nothing. Instancers are cached per equal pair of type and model, and their
 * instances sit in plain lists.
 */
public class SimpleVisualizationContext implements VisualizationContext, InstancerProvider {
    public final Map<List<Object>, SimpleInstancer<?>> instancers = new LinkedHashMap<>();
    private final Vec3i renderOrigin;

    public SimpleVisualizationContext(Vec3i renderOrigin) { this.renderOrigin = renderOrigin; }

    @Override
    public InstancerProvider instancerProvider() { return this; }

    @Override
    public Vec3i renderOrigin() { return renderOrigin; }

    @Override
    @SuppressWarnings("unchecked")
    public <I extends Instance> Instancer<I> instancer(InstanceType<I> type, Model model) {
        return (Instancer<I>) instancers.computeIfAbsent(List.of(type, model), k -> new SimpleInstancer<>(type, model));
    }

    public List<Instance> liveInstances() {
        List<Instance> all = new ArrayList<>();
        instancers.values().forEach(i -> all.addAll(i.instances));
        return all;
    }

    public static final class SimpleInstancer<I extends Instance> implements Instancer<I> {
        public final InstanceType<I> type;
        public final Model model;
        public final List<I> instances = new ArrayList<>();

        SimpleInstancer(InstanceType<I> type, Model model) { this.type = type; this.model = model; }

        @Override
        public I createInstance() {
            Handle handle = new Handle();
            handle.owner = this;
            I instance = type.create(handle);
            handle.instance = instance;
            instances.add(instance);
            return instance;
        }

        @Override
        public void stealInstance(I instance) {
            if (instance == null || !(instance.handle() instanceof Handle handle) || handle.deleted) return;
            handle.owner.instances.remove(instance);
            handle.owner = this;
            instances.add(instance);
            handle.setChanged();
        }
    }

    public static final class Handle implements InstanceHandle {
        public SimpleInstancer<?> owner;
        public Instance instance;
        public boolean visible = true;
        public boolean deleted;
        /**
         * This counts setChanged calls; unlike Flywheel's backend, no instance data is uploaded to
         * the GPU.
         */
        public int changes;

        @Override
        public void setChanged() { changes++; }

        @Override
        public void setDeleted() {
            deleted = true;
            if (owner != null) owner.instances.remove(instance);
        }

        @Override
        public void setVisible(boolean visible) { this.visible = visible; }

        @Override
        public boolean isVisible() { return visible; }
    }

    public record Frame(Camera camera, FrustumIntersection frustum, float partialTick, DistanceUpdateLimiter limiter) implements DynamicVisual.Context {}
}
