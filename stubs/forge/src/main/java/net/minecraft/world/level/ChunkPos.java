// Stand-in for Minecraft 1.20.1's ChunkPos (SRG names).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_, f_45579_;
    public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }
    public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
}
