// Stand-in for Minecraft 1.21.1's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

    public String getName() { return name; }
    public Class<T> getValueClass() { return clazz; }
    public abstract Collection<T> getPossibleValues();
    public abstract String getName(T value);
    public abstract Optional<T> getValue(String name);

    @Override public boolean equals(Object o) { return o == this || o instanceof Property<?> p && p.getClass() == getClass() && p.name.equals(name) && p.clazz == clazz && p.getPossibleValues().equals(getPossibleValues()); }
    @Override public int hashCode() { return 31 * name.hashCode() + getPossibleValues().hashCode(); }
    /**
     * Unlike Minecraft's, this text leaves out the value class.
     */
    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + getPossibleValues() + "}"; }
}
