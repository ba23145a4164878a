// Stand-in for Flywheel 1.0's TransformedInstance.
package dev.engine_room.flywheel.lib.instance;

import com.mojang.blaze3d.vertex.PoseStack;
import dev.engine_room.flywheel.api.instance.*;
import net.minecraft.core.*;
import org.joml.Matrix4f;

/**
 * This stub keeps only a pose and a light value. Flywheel's version also carries colour and
 * overlay, and its instance writer sends those fields to the GPU.
 */
public class TransformedInstance extends AbstractInstance implements FlatLit {
    public final Matrix4f pose = new Matrix4f();
    public int light;

    public TransformedInstance(InstanceType<?> type, InstanceHandle handle) { super(type, handle); }

    public TransformedInstance setTransform(PoseStack stack) { pose.set(stack.last().pose()); return this; }

    public TransformedInstance setIdentityTransform() { pose.identity(); return this; }

    public TransformedInstance translate(float x, float y, float z) { pose.translate(x, y, z); return this; }

    public TransformedInstance translate(Vec3i vec) { return translate(vec.getX(), vec.getY(), vec.getZ()); }

    public TransformedInstance translateY(float y) { return translate(0, y, 0); }

    public TransformedInstance center() { return translate(.5f, .5f, .5f); }

    public TransformedInstance uncenter() { return translate(-.5f, -.5f, -.5f); }

    public TransformedInstance scale(float factor) { pose.scale(factor); return this; }

    public TransformedInstance rotateCentered(float radians, Direction axis) {
        center();
        pose.rotate(radians, axis.getStepX(), axis.getStepY(), axis.getStepZ());
        return uncenter();
    }

    @Override
    public TransformedInstance light(int packedLight) { light = packedLight; return this; }
}
