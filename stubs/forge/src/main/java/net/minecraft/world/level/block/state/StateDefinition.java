// Stand-in for Minecraft 1.20.1's StateDefinition (SRG names).
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table); }
    private final List<S> states;
    private StateDefinition(List<S> states) { this.states = states; }
    public S m_61090_() { return states.get(0); }

    public static class Builder<O, S> {
        private final O owner; private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Adds with no checks, where Minecraft rejects duplicate properties, bad names and
         * properties with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... props) { properties.addAll(Arrays.asList(props)); return this; }
        public StateDefinition<O, S> m_61101_(Function<O, S> defaultState, Factory<O, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(); combos.add(new HashMap<>());
            for (Property<?> p : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> c : combos) for (Comparable<?> v : p.m_6908_()) { Map<Property<?>, Comparable<?>> m = new HashMap<>(c); m.put(p, v); next.add(m); }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>(); List<S> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) { S s = factory.create(owner, Collections.unmodifiableMap(c), table); table.put(c, s); states.add(s); }
            return new StateDefinition<>(states);
        }
    }
}
