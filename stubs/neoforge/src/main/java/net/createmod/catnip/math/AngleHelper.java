// Stand-in for Catnip's AngleHelper.
package net.createmod.catnip.math;

public final class AngleHelper {
    private AngleHelper() {}

    public static float rad(double angle) { return (float) (angle / 180 * Math.PI); }
}
