// Stand-in for Minecraft 1.21.1's StatePropertiesPredicate.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Keeps only exact name-to-value string matches, unlike Minecraft, whose predicate also holds
 * ranged min/max matchers.
 */
public record StatePropertiesPredicate(List<Map.Entry<String, String>> properties) {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean matches(BlockState state) {
        for (Map.Entry<String, String> e : properties) {
            Property p = state.getBlock().getStateDefinition().getProperty(e.getKey());
            if (p == null || !p.getName(state.getValue(p)).equals(e.getValue())) return false;
        }
        return true;
    }

    public static class Builder {
        private final List<Map.Entry<String, String>> matchers = new ArrayList<>();
        public static Builder properties() { return new Builder(); }
        public Builder hasProperty(Property<?> p, String value) { matchers.add(Map.entry(p.getName(), value)); return this; }
        public Builder hasProperty(Property<Integer> p, int value) { return hasProperty(p, Integer.toString(value)); }
        public Builder hasProperty(Property<Boolean> p, boolean value) { return hasProperty(p, Boolean.toString(value)); }
        public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> p, T value) { return hasProperty(p, value.getSerializedName()); }
        public Optional<StatePropertiesPredicate> build() { return Optional.of(new StatePropertiesPredicate(List.copyOf(matchers))); }
    }
}
