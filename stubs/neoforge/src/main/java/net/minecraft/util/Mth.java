// Stand-in for Minecraft 1.21.1's Mth.
package net.minecraft.util;

public final class Mth {

    /**
     * Exact Math.sin here; the game reads a lookup table, so values can differ slightly.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static boolean equal(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
    public static float wrapDegrees(float deg) { float f = deg % 360f; if (f >= 180f) f -= 360f; if (f < -180f) f += 360f; return f; }
}
