// Stand-in for Minecraft 1.21.1's Direction.
package net.minecraft.core;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.network.codec.*;
import net.minecraft.util.*;
import org.joml.Vector3f;

public enum Direction implements StringRepresentable {
    DOWN(Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0, -1),
    UP(Axis.Y, AxisDirection.POSITIVE, 0, 1, 0, -1),
    NORTH(Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1, 2),
    SOUTH(Axis.Z, AxisDirection.POSITIVE, 0, 0, 1, 0),
    WEST(Axis.X, AxisDirection.NEGATIVE, -1, 0, 0, 1),
    EAST(Axis.X, AxisDirection.POSITIVE, 1, 0, 0, 3);


    private final Axis axis;
    /**
     * Only fromAxisAndDirection reads this here, whereas the game's Direction also exposes it
     * through getAxisDirection, which this stub lacks.
     */
    private final AxisDirection axisDirection;
    private final Vec3i normal;
    private final int data2d;

    Direction(Axis axis, AxisDirection axisDirection, int x, int y, int z, int data2d) {
        this.axis = axis; this.axisDirection = axisDirection; this.normal = new Vec3i(x, y, z); this.data2d = data2d;
    }

    public Axis getAxis() { return axis; }
    public Vec3i getNormal() { return normal; }
    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Vector3f step() { return new Vector3f(getStepX(), getStepY(), getStepZ()); }
    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public float toYRot() { return (data2d & 3) * 90f; }
    public static Direction from2DDataValue(int v) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.abs(v % 4)]; }
    public static Direction fromYRot(double yRot) { return from2DDataValue(Mth.floor(yRot / 90.0 + 0.5) & 3); }
    public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) { for (Direction d : values()) if (d.axis == axis && d.axisDirection == dir) return d; throw new IllegalArgumentException(); }
    public static Direction get(AxisDirection dir, Axis axis) { return fromAxisAndDirection(axis, dir); }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;
        public boolean isVertical() { return this == Y; }
        public boolean isHorizontal() { return this != Y; }
        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
        public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
        @Override public String getSerializedName() { return getName(); }
        @Override public boolean test(Direction d) { return d != null && d.getAxis() == this; }
    }

    public enum AxisDirection {
        POSITIVE(1), NEGATIVE(-1);
        /**
         * Nothing reads this step here, unlike the game's AxisDirection, which offers getStep and
         * opposite.
         */
        private final int step;
        AxisDirection(int step) { this.step = step; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(List.of(NORTH, EAST, SOUTH, WEST)), VERTICAL(List.of(UP, DOWN));
        final List<Direction> list;
        Plane(List<Direction> list) { this.list = list; }
        @Override public Iterator<Direction> iterator() { return list.iterator(); }
        @Override public boolean test(Direction d) { return list.contains(d); }
    }
}
