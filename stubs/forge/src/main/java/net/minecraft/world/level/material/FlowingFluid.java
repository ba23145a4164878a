// Stand-in for Minecraft 1.20.1's FlowingFluid (SRG names).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid m_5615_();
    public FluidState m_76068_(boolean falling) { return new FluidState(m_5615_(), falling); }
}
