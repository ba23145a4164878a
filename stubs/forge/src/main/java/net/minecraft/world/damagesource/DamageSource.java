// Stand-in for Minecraft 1.20.1's DamageSource (SRG names).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

/**
 * Only the type is kept, with no source entities.
 */
public class DamageSource {
    private final Holder<DamageType> type;
    public DamageSource(Holder<DamageType> type) { this.type = type; }
    public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); }
    public DamageType m_269150_() { return type.m_203334_(); }
    @Override public String toString() { return "DamageSource (" + m_269150_().msgId() + ")"; }
}
