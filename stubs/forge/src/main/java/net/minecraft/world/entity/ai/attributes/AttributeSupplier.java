// Stand-in for Minecraft 1.20.1's AttributeSupplier (SRG names).
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;
    private AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
    public static Builder m_22244_() { return new Builder(); }
    public AttributeInstance createInstance(Attribute attribute) { Double base = baseValues.get(attribute); return base == null ? null : new AttributeInstance(attribute, base); }
    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); }
        /**
         * Allowed even after building here, whereas Minecraft's builder then throws
         * UnsupportedOperationException.
         */
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
