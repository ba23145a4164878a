// Stand-in for Minecraft 1.20.1's Fluid (SRG names).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    public FluidState m_76145_() { return new FluidState(this, false); }
    public abstract int m_6718_(LevelReader level);
    /**
     * Gives air by default; Minecraft declares this method abstract.
     */
    protected BlockState m_5804_(FluidState state) { return Blocks.f_50016_.m_49966_(); }
}
