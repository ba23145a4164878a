// Stand-in for Minecraft 1.21.1's Registry (a plain concrete map registry).
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public class Registry<T> implements Iterable<T> {
    public static final ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");

    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();
    /**
     * Tags here come only from direct writes to this map, while Minecraft binds registry tags from
     * loaded data packs.
     */
    public final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) { this.key = key; this.defaultKey = defaultKey; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { registry.registerEntry(id, value); return value; }
    public static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, ResourceLocation.parse(id), value); }
    /**
     * This stub never freezes, so it accepts registrations at any time, unlike Minecraft's
     * registries, which throw once frozen.
     */
    public Holder.Reference<T> registerEntry(ResourceLocation id, T value) {
        if (byLocation.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byLocation.put(id, holder);
        byValue.put(value, holder);
        byId.add(holder);
        if (value instanceof BlockItem item) item.registerBlocks(Item.BY_BLOCK, item);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    private ResourceLocation resolve(ResourceLocation id) {
        for (int i = 0; i < 16 && id != null && !byLocation.containsKey(id) && aliases.containsKey(id); i++) id = aliases.get(id);
        return id;
    }
    public T get(ResourceLocation id) {
        Holder.Reference<T> h = id == null ? null : byLocation.get(resolve(id));
        if (h == null && defaultKey != null && byLocation.containsKey(defaultKey)) h = byLocation.get(defaultKey);
        return h == null ? null : h.value();
    }
    public T get(ResourceKey<T> key) { return key == null ? null : get(key.location()); }
    public Optional<T> getOptional(ResourceLocation id) { Holder.Reference<T> h = id == null ? null : byLocation.get(resolve(id)); return h == null ? Optional.empty() : Optional.of(h.value()); }
    public Optional<T> getOptional(ResourceKey<T> key) { return getOptional(key.location()); }
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h.key().location() : defaultKey;
    }
    public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(resolve(id)); }
    public boolean containsValue(T value) { return byValue.containsKey(value); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
    public Stream<T> stream() { return byId.stream().map(Holder.Reference::value); }
    @Override public Iterator<T> iterator() { return stream().iterator(); }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(resolve(id))); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return getHolder(key.location()); }
    public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> h = byValue.get(value); return h != null ? h : Holder.direct(value); }

    public void addAlias(ResourceLocation from, ResourceLocation to) { if (!from.equals(to)) aliases.put(from, to); }
    public boolean isTagged(TagKey<T> tag, T value) { Set<T> s = tags.get(tag); return s != null && s.contains(value); }

    public HolderLookup.RegistryLookup<T> asLookup() {
        Registry<T> self = this;
        return new HolderLookup.RegistryLookup<>() {
            public ResourceKey<? extends Registry<? extends T>> key() { return self.key; }
            public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return self.getHolder(k); }
        };
    }

    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
