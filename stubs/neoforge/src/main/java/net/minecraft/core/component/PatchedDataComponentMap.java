// Stand-in for Minecraft 1.21.1's PatchedDataComponentMap.
package net.minecraft.core.component;

import java.util.*;

public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();

    public PatchedDataComponentMap(DataComponentMap prototype) { this.prototype = prototype; }

    public static PatchedDataComponentMap fromPatch(DataComponentMap prototype, DataComponentPatch patch) {
        PatchedDataComponentMap map = new PatchedDataComponentMap(prototype);
        map.applyPatch(patch);
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> o = patch.get(type);
        return o != null ? (T) o.orElse(null) : prototype.get(type);
    }
    @Override public Set<DataComponentType<?>> keySet() {
        Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet());
        patch.forEach((t, o) -> { if (o.isPresent()) keys.add(t); else keys.remove(t); });
        return keys;
    }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        DataComponentType<?> t = type;
        T old = (T) get(t);
        if (value == null) { remove(t); return old; }
        if (Objects.equals(value, prototype.get(type))) patch.remove(type); else patch.put(type, Optional.of(value));
        return old;
    }
    public <T> T remove(DataComponentType<? extends T> type) {
        T old = get(type);
        if (prototype.has(type)) patch.put(type, Optional.empty()); else patch.remove(type);
        return old;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void applyPatch(DataComponentPatch p) {
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : p.entrySet()) {
            if (e.getValue().isPresent()) set((DataComponentType) e.getKey(), e.getValue().get()); else remove(e.getKey());
        }
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAll(DataComponentMap map) { for (DataComponentType<?> t : map.keySet()) set((DataComponentType) t, map.get(t)); }
    public DataComponentPatch asPatch() { return new DataComponentPatch(new LinkedHashMap<>(patch)); }
    public PatchedDataComponentMap copy() { PatchedDataComponentMap c = new PatchedDataComponentMap(prototype); c.patch.putAll(patch); return c; }

    private Map<DataComponentType<?>, Object> effective() { Map<DataComponentType<?>, Object> m = new HashMap<>(); for (DataComponentType<?> t : keySet()) m.put(t, get(t)); return m; }
    /**
     * Equality here compares the effective contents, while Minecraft compares the prototype and
     * the patch separately.
     */
    @Override public boolean equals(Object o) { return o == this || o instanceof PatchedDataComponentMap p && p.effective().equals(effective()); }
    @Override public int hashCode() { return effective().hashCode(); }
    @Override public String toString() { return "{" + prototype + " + " + patch + "}"; }
}
