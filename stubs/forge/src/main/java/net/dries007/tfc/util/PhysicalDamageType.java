// Stand-in for TFC's PhysicalDamageType.
package net.dries007.tfc.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;

public enum PhysicalDamageType {
    CRUSHING("is_crushing"), PIERCING("is_piercing"), SLASHING("is_slashing");

    public static final TagKey<DamageType> BYPASSES_DAMAGE_RESISTANCES = tag("bypasses_damage_resistances");

    public final TagKey<DamageType> tag;

    PhysicalDamageType(String tagName) { this.tag = tag(tagName); }

    private static TagKey<DamageType> tag(String name) { return TagKey.m_203882_(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("tfc", name)); }

    public static PhysicalDamageType getTypeForSource(DamageSource source) {
        for (PhysicalDamageType type : values()) if (source.m_269533_(type.tag)) return type;
        return null;
    }

    public interface Multiplier {
        float crushing();

        float piercing();

        float slashing();
    }
}
