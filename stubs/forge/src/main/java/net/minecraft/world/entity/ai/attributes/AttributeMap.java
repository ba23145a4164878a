// Stand-in for Minecraft 1.20.1's AttributeMap (SRG names).
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.*;

public class AttributeMap {
    private final AttributeSupplier supplier; private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    public AttributeInstance m_22146_(Attribute attribute) { return instances.computeIfAbsent(attribute, supplier::createInstance); }
    public double m_22181_(Attribute attribute) { AttributeInstance i = m_22146_(attribute); if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute); return i.m_22135_(); }
    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) { modifiers.forEach((a, m) -> { AttributeInstance i = m_22146_(a); if (i != null) i.m_22130_(m); }); }
    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) { modifiers.forEach((a, m) -> { AttributeInstance i = m_22146_(a); if (i != null) { i.m_22130_(m); i.m_22118_(m); } }); }
}
