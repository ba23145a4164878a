// Stand-in for Flywheel 1.0's PoseTransformStack.
package dev.engine_room.flywheel.lib.transform;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.Vec3i;

public final class PoseTransformStack implements TransformStack {
    private final PoseStack stack;

    public PoseTransformStack(PoseStack stack) { this.stack = stack; }

    public PoseTransformStack translate(Vec3i vec) { stack.translate((double) vec.getX(), vec.getY(), vec.getZ()); return this; }
}
