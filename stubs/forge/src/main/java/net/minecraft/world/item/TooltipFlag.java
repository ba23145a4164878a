// Stand-in for Minecraft 1.20.1's TooltipFlag (SRG names): whether advanced tooltips are on.
package net.minecraft.world.item;

@FunctionalInterface
public interface TooltipFlag {
    boolean m_7050_();
}
