// Stand-in for Minecraft 1.21.1's IntegerProperty: a range of ints.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public final class IntegerProperty extends Property<Integer> {
    private final List<Integer> values = new ArrayList<>();
    public final int min, max;

    private IntegerProperty(String name, int min, int max) { super(name, Integer.class); this.min = min; this.max = max; for (int i = min; i <= max; i++) values.add(i); }
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
    @Override public Collection<Integer> getPossibleValues() { return values; }
    @Override public String getName(Integer v) { return v.toString(); }
    @Override public Optional<Integer> getValue(String name) {
        try { int v = Integer.parseInt(name); return v >= min && v <= max ? Optional.of(v) : Optional.empty(); } catch (NumberFormatException e) { return Optional.empty(); }
    }
}
