// Stand-in for Minecraft 1.20.1's Slime (SRG names).
package net.minecraft.world.entity.monster;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public float f_33584_, f_33585_, f_33586_;
    /**
     * Always 1 here because nothing sets it, whereas Minecraft's slime sizes vary.
     */
    private int size = 1;
    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    public int m_33632_() { return size; }
    @Override protected ResourceLocation m_7582_() { return size == 1 ? super.m_7582_() : new ResourceLocation("empty"); }
    @Override public void m_8119_() { f_33585_ = f_33584_; f_33584_ += (f_33586_ - f_33584_) * 0.5F; f_33586_ *= 0.6F; super.m_8119_(); }
}
