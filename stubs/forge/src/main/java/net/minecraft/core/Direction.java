// Stand-in for Minecraft 1.20.1's Direction (SRG names).
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int dx, dy, dz;
    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public int m_122429_() { return dx; }
    public int m_122430_() { return dy; }
    public int m_122431_() { return dz; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public String m_7912_() { return name().toLowerCase(java.util.Locale.ROOT); }
}
