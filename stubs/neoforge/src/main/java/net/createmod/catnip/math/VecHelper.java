// Stand-in for Catnip's VecHelper.
package net.createmod.catnip.math;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public final class VecHelper {
    private VecHelper() {}

    public static Vec3 getCenterOf(Vec3i pos) { return new Vec3(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5); }

    public static Vec3 offsetRandomly(Vec3 vec, RandomSource random, float radius) {
        return new Vec3(vec.x + (random.nextFloat() - .5f) * 2 * radius, vec.y + (random.nextFloat() - .5f) * 2 * radius,
            vec.z + (random.nextFloat() - .5f) * 2 * radius);
    }

    public static Vec3 rotate(Vec3 vec, double degrees, Direction.Axis axis) {
        // This stub uses exact Math sine and cosine, while Catnip uses Mth's lookup table, so
        // results can differ slightly.
        double angle = Math.toRadians(degrees), sin = Math.sin(angle), cos = Math.cos(angle);
        return switch (axis) {
            case X -> new Vec3(vec.x, vec.y * cos - vec.z * sin, vec.z * cos + vec.y * sin);
            case Y -> new Vec3(vec.x * cos + vec.z * sin, vec.y, vec.z * cos - vec.x * sin);
            case Z -> new Vec3(vec.x * cos - vec.y * sin, vec.y * cos + vec.x * sin, vec.z);
        };
    }
}
