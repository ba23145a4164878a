// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    public void reset() { values.values().forEach(v -> v.value = null); }

    // Sets a value read from the config file; a value of the wrong type or out of range is replaced by the default.
    public boolean load(String path, Object raw) {
        ConfigValue<?> v = values.get(path);
        if (v == null) return false;
        v.load(raw);
        return true;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder push(String name) { path.add(name); return this; }
        /**
         * On an empty path this throws IndexOutOfBoundsException; Forge throws
         * IllegalArgumentException.
         */
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Comments are discarded; Forge writes them into the config file.
         */
        public Builder comment(String... lines) { return this; }

        private <V extends ConfigValue<?>> V add(String name, V v) {
            List<String> p = new ArrayList<>(path); p.add(name);
            values.put(String.join(".", p), v);
            return v;
        }

        public BooleanValue define(String name, boolean def) { return add(name, new BooleanValue(def)); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(name, new IntValue(def, min, max)); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(name, new DoubleValue(def, min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        final T def;
        T value;
        private final Predicate<Object> valid;

        ConfigValue(T def, Predicate<Object> valid) { this.def = def; this.valid = valid; }
        public T get() { return value != null ? value : def; }
        public void set(T v) { value = v; }
        @SuppressWarnings("unchecked") void load(Object raw) { Object c = convert(raw); value = c != null && valid.test(c) ? (T) c : def; }
        Object convert(Object raw) { return raw; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def, o -> o instanceof Boolean); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def, int min, int max) { super(def, o -> o instanceof Integer i && i >= min && i <= max); }
        @Override Object convert(Object raw) { return raw instanceof Number n && n.doubleValue() == n.longValue() && Math.abs(n.longValue()) <= Integer.MAX_VALUE ? n.intValue() : null; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) { super(def, o -> o instanceof Double d && d >= min && d <= max); }
        @Override Object convert(Object raw) { return raw instanceof Number n ? n.doubleValue() : null; }
    }
}
