// Stand-in for Minecraft 1.20.1's FluidState (SRG names).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    /**
     * Falling is a plain field here, not a state property.
     */
    private final Fluid type; public final boolean falling;
    public FluidState(Fluid type, boolean falling) { this.type = type; this.falling = falling; }
    public BlockState m_76188_() { return type.m_5804_(this); }
}
