// Stand-in for Minecraft 1.20.1's Slime (SRG names): a sized mob (size sets health, speed, attack) with a squish that eases back each tick; only size 1 uses its loot table.
package net.minecraft.world.entity.monster;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public float f_33584_, f_33585_, f_33586_;
    private int size = 1;
    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    public int m_33632_() { return size; }
    public void m_7839_(int size, boolean resetHealth) {
        this.size = size;
        setBase(Attributes.f_22276_, size * size); setBase(Attributes.f_22279_, 0.2F + 0.1F * size); setBase(Attributes.f_22281_, size);
        if (resetHealth) m_21153_(m_21233_());
    }
    private void setBase(Attribute attribute, double value) { AttributeInstance i = m_21051_(attribute); if (i != null) i.m_22100_(value); }
    @Override protected ResourceLocation m_7582_() { return size == 1 ? super.m_7582_() : new ResourceLocation("empty"); }
    @Override public void m_8119_() { f_33585_ = f_33584_; f_33584_ += (f_33586_ - f_33584_) * 0.5F; f_33586_ *= 0.6F; super.m_8119_(); }
}
