// Stand-in for Minecraft 1.21.1's DataComponentPatch.
package net.minecraft.core.component;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<DataComponentPatch> CODEC = Codec.of(json -> {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "Not a component patch: " + json);
        Builder b = builder();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            boolean removed = e.getKey().startsWith("!");
            ResourceLocation id = ResourceLocation.tryParse(removed ? e.getKey().substring(1) : e.getKey());
            DataComponentType type = id == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(id).orElse(null);
            if (type == null) return DataResult.error(() -> "Unknown data component " + e.getKey());
            if (removed) { b.remove(type); continue; }
            if (type.codec() == null) return DataResult.error(() -> "Not a persistent component " + id);
            DataResult<?> r = type.codec().decodeJson(e.getValue());
            if (r.isError()) return DataResult.error(() -> id + ": " + r.error().get().message());
            b.set(type, r.result().get());
        }
        return DataResult.success(b.build());
    }, patch -> {
        JsonObject o = new JsonObject();
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.map.entrySet()) {
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
            if (id == null || e.getKey().codec() == null) continue;
            if (e.getValue().isEmpty()) { o.add("!" + id, new JsonObject()); continue; }
            DataResult<JsonElement> r = ((Codec) e.getKey().codec()).encodeJson(e.getValue().get());
            if (r.isError()) return DataResult.error(() -> id + ": " + r.error().get().message());
            o.add(id.toString(), r.result().get());
        }
        return DataResult.success(o);
    });

    /**
     * Here the wire form is one entry count, then for each entry the type's resource location, a
     * presence flag and the value. Minecraft instead writes separate counts for added and removed
     * components and names types by numeric registry id, so these bytes do not match the real
     * format.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = StreamCodec.of((buf, patch) -> {
        buf.writeVarInt(patch.map.size());
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.map.entrySet()) {
            DataComponentType type = e.getKey();
            buf.writeResourceLocation(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type));
            buf.writeBoolean(e.getValue().isPresent());
            if (e.getValue().isEmpty()) continue;
            if (type.streamCodec() != null) ((StreamCodec) type.streamCodec()).encode(buf, e.getValue().get());
            else buf.writeNbt((Tag) ((Codec) type.codecOrThrow()).encodeStart(NbtOps.INSTANCE, e.getValue().get()).getOrThrow());
        }
    }, buf -> {
        Builder b = builder();
        int n = buf.readVarInt();
        for (int i = 0; i < n; i++) {
            DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(buf.readResourceLocation());
            if (!buf.readBoolean()) { b.remove(type); continue; }
            Object value = type.streamCodec() != null ? ((StreamCodec) type.streamCodec()).decode(buf)
                : type.codecOrThrow().parse(NbtOps.INSTANCE, buf.readNbt()).getOrThrow();
            b.set(type, value);
        }
        return b.build();
    });

    private final Map<DataComponentType<?>, Optional<?>> map;

    DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) { this.map = map; }

    public static Builder builder() { return new Builder(); }
    @SuppressWarnings("unchecked")
    public <T> Optional<? extends T> get(DataComponentType<? extends T> type) { return (Optional<? extends T>) map.get(type); }
    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return Collections.unmodifiableMap(map).entrySet(); }
    public boolean isEmpty() { return map.isEmpty(); }
    public DataComponentPatch forget(Predicate<DataComponentType<?>> predicate) {
        Map<DataComponentType<?>, Optional<?>> m = new LinkedHashMap<>(map);
        m.keySet().removeIf(predicate);
        return m.isEmpty() ? EMPTY : new DataComponentPatch(m);
    }

    @Override public boolean equals(Object o) { return o == this || o instanceof DataComponentPatch p && p.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }

    public static class Builder {
        private final Map<DataComponentType<?>, Optional<?>> map = new LinkedHashMap<>();
        public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, Optional.of(value)); return this; }
        public <T> Builder remove(DataComponentType<T> type) { map.put(type, Optional.empty()); return this; }
        public DataComponentPatch build() { return map.isEmpty() ? EMPTY : new DataComponentPatch(new LinkedHashMap<>(map)); }
    }
}
