// Stand-in for Minecraft 1.20.1's WorldGenLevel (SRG names).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long m_7328_();
}
