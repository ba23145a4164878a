// Stand-in for Minecraft 1.21.1's NbtOps.
package net.minecraft.nbt;

import com.google.gson.*;
import com.mojang.serialization.DynamicOps;
import java.util.*;

/**
 * The game's NbtOps has no toJson or fromJson, and there JSON and NBT are converted through
 * DynamicOps.convertTo with JsonOps.
 */
public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override public JsonElement toJson(Tag tag) {
        if (tag == null) return JsonNull.INSTANCE;
        if (tag instanceof NumericTag n) return new JsonPrimitive(n.getAsNumber());
        if (tag instanceof StringTag s) return new JsonPrimitive(s.getAsString());
        if (tag instanceof IntArrayTag a) { JsonArray arr = new JsonArray(); for (int i : a.getAsIntArray()) arr.add(i); return arr; }
        if (tag instanceof ListTag l) { JsonArray arr = new JsonArray(); for (Tag t : l) arr.add(toJson(t)); return arr; }
        if (tag instanceof CompoundTag c) { JsonObject o = new JsonObject(); for (String k : c.getAllKeys()) o.add(k, toJson(c.get(k))); return o; }
        throw new IllegalArgumentException("Unknown tag " + tag);
    }

    @Override public Tag fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            CompoundTag c = new CompoundTag();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) { Tag t = fromJson(e.getValue()); if (t != null) c.put(e.getKey(), t); }
            return c;
        }
        if (json.isJsonArray()) {
            List<Tag> tags = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) tags.add(fromJson(e));
            if (!tags.isEmpty() && tags.stream().allMatch(t -> t instanceof IntTag)) return new IntArrayTag(tags.stream().mapToInt(t -> ((IntTag) t).getAsInt()).toArray());
            ListTag l = new ListTag();
            l.addAll(tags);
            return l;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return ByteTag.valueOf(p.getAsBoolean());
        if (p.isString()) return StringTag.valueOf(p.getAsString());
        Number n = p.getAsNumber();
        if (n instanceof Byte b) return ByteTag.valueOf(b);
        if (n instanceof Short sh) return ShortTag.valueOf(sh);
        if (n instanceof Integer) return IntTag.valueOf(n.intValue());
        if (n instanceof Long) return LongTag.valueOf(n.longValue());
        if (n instanceof Float) return FloatTag.valueOf(n.floatValue());
        if (n instanceof Double) return DoubleTag.valueOf(n.doubleValue());
        String s = n.toString();
        if (s.contains(".") || s.contains("e") || s.contains("E")) return DoubleTag.valueOf(Double.parseDouble(s));
        long l = Long.parseLong(s);
        return l == (int) l ? IntTag.valueOf((int) l) : LongTag.valueOf(l);
    }
}
