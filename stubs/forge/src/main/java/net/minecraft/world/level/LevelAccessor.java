// Stand-in for Minecraft 1.20.1's LevelAccessor (SRG names).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    Difficulty m_46791_();
    int m_46941_();
    float m_46940_();
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
