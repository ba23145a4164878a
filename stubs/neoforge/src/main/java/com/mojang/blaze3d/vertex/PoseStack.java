// Stand-in for Minecraft 1.21.1's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();
    public final List<String> log = new ArrayList<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void pushPose() { Pose p = last(); poses.push(new Pose(new Matrix4f(p.pose()), new Matrix3f(p.normal()))); log.add("push"); }
    public void popPose() { if (poses.size() <= 1) throw new IllegalStateException("Pose stack underflow"); poses.pop(); log.add("pop"); }
    public Pose last() { return poses.peek(); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); log.add("translate " + x + " " + y + " " + z); }
    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
        // Unlike Minecraft, this also inverse-scales the normal matrix for uniform scales, and it
        // skips the normal matrix when any factor is zero.
        if (x != 0 && y != 0 && z != 0) last().normal().scale(1 / x, 1 / y, 1 / z);
        log.add("scale " + x + " " + y + " " + z);
    }
    public void mulPose(Quaternionf q) { last().pose().rotate(q); last().normal().rotate(q); log.add("rotate " + q.x + " " + q.y + " " + q.z + " " + q.w); }

    public record Pose(Matrix4f pose, Matrix3f normal) {
    }
}
