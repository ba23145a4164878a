// Stand-in for Minecraft 1.20.1's Registry (SRG names).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T>, HolderGetter<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tagValues = new HashMap<>();
    private final Map<TagKey<T>, Set<TagKey<T>>> tagIncludes = new HashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id + " in " + key.m_135782_());
        byId.put(id, value); byValue.put(value, id); return value;
    }
    public T get(ResourceLocation id) { return id == null ? null : byId.get(id); }
    public T get(ResourceKey<T> key) { return key == null ? null : byId.get(key.m_135782_()); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
    public Holder<T> wrapAsHolder(T value) { ResourceLocation id = byValue.get(value); return id == null ? Holder.m_205709_(value) : new Holder.Reference<>(this, ResourceKey.m_135785_(key, id), value); }
    public synchronized void addToTag(TagKey<T> tag, T value) { tagValues.computeIfAbsent(tag, k -> new LinkedHashSet<>()).add(value); }
    public synchronized void includeTag(TagKey<T> tag, TagKey<T> included) { tagValues.computeIfAbsent(tag, k -> new LinkedHashSet<>()); tagIncludes.computeIfAbsent(tag, k -> new LinkedHashSet<>()).add(included); }
    /**
     * Unknown plain ids are dropped silently, whereas Minecraft's tag loading fails on a missing
     * required entry.
     */
    public synchronized void addTagEntries(TagKey<T> tag, List<String> entries) {
        for (String e : entries) {
            if (e.startsWith("#")) includeTag(tag, TagKey.m_203882_(key, new ResourceLocation(e.substring(1))));
            else { T v = byId.get(new ResourceLocation(e)); if (v != null) addToTag(tag, v); else tagValues.computeIfAbsent(tag, k -> new LinkedHashSet<>()); }
        }
    }
    /**
     * Resolves nested tags again on every call and skips any tag already visited, where Minecraft
     * resolves tags once at load.
     */
    public Set<T> getTagValues(TagKey<T> tag) { Set<T> out = new LinkedHashSet<>(); collect(tag, out, new HashSet<>()); return out; }
    private synchronized void collect(TagKey<T> tag, Set<T> out, Set<TagKey<T>> seen) {
        if (!seen.add(tag)) return;
        out.addAll(tagValues.getOrDefault(tag, Set.of()));
        for (TagKey<T> inc : tagIncludes.getOrDefault(tag, Set.of())) collect(inc, out, seen);
    }
    public boolean isIn(TagKey<T> tag, T value) { return value != null && getTagValues(tag).contains(value); }
    @Override public HolderSet.Named<T> m_254956_(TagKey<T> tag) { return new HolderSet.Named<>(this, tag); }
    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
