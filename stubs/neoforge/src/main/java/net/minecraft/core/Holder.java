// Stand-in for Minecraft 1.21.1's Holder.
package net.minecraft.core;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    default boolean is(Predicate<ResourceKey<T>> predicate) { return unwrapKey().map(predicate::test).orElse(false); }
    default boolean is(Holder<T> other) { return other != null && other.value() == value(); }
    boolean is(TagKey<T> tag);
    default Stream<TagKey<T>> tags() { return Stream.empty(); }
    default ResourceKey<T> getKey() { return unwrapKey().orElse(null); }
    default <A> A getData(DataMapType<T, A> type) { return type.get(value()); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
        public boolean is(TagKey<T> tag) { return false; }
    }

    final class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;
        private final T value;

        public Reference(Registry<T> registry, ResourceKey<T> key, T value) { this.registry = registry; this.key = key; this.value = value; }

        public ResourceKey<T> key() { return key; }
        /**
         * Returns the stored value as given, null included, whereas the game's Reference throws
         * IllegalStateException when its value is unbound.
         */
        @Override public T value() { return value; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
        /**
         * Asks the registry on every call, whereas the game's Reference checks the tag set bound
         * to it.
         */
        @Override public boolean is(TagKey<T> tag) { return registry.isTagged(tag, value); }
        @Override public Stream<TagKey<T>> tags() { return registry.tags.keySet().stream().filter(this::is); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
