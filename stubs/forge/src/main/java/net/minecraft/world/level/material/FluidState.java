// Stand-in for Minecraft 1.20.1's FluidState (SRG names): a fluid at a position (its kind and whether it falls).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type; public final boolean falling;
    public FluidState(Fluid type, boolean falling) { this.type = type; this.falling = falling; }
    public Fluid m_76152_() { return type; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public boolean m_76170_() { return type == Fluids.f_76193_; }
    public BlockState m_76188_() { return type.m_5804_(this); }
}
