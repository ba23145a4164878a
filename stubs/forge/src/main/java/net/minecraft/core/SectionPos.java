// Stand-in for Minecraft 1.20.1's SectionPos (SRG names).
package net.minecraft.core;

public class SectionPos extends Vec3i {
    private SectionPos(int x, int y, int z) { super(x, y, z); }
    public static int m_123171_(int blockCoord) { return blockCoord >> 4; }
    public static long m_123209_(int x, int y, int z) { return ((long) x & 0x3FFFFFL) << 42 | ((long) z & 0x3FFFFFL) << 20 | ((long) y & 0xFFFFFL); }
    public static SectionPos m_123184_(long packed) { return new SectionPos((int) (packed >> 42), (int) (packed << 44 >> 44), (int) (packed << 22 >> 42)); }
    public long m_123252_() { return m_123209_(x, y, z); }
}
