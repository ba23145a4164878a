// Stand-in for Minecraft 1.20.1's Monster (SRG names).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    /**
     * Omits the follow range and attack knockback that Minecraft adds.
     */
    public static AttributeSupplier.Builder m_33035_() { return LivingEntity.m_21183_().m_22266_(Attributes.f_22281_); }
}
