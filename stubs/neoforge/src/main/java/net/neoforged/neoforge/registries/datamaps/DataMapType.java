// Stand-in for NeoForge's DataMapType.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class DataMapType<R, T> {
    private final ResourceKey<Registry<R>> registryKey;
    private final ResourceLocation id;
    private final Codec<T> codec;
    /**
     * Values sit in this public map, which NeoForgeLauncher fills, whereas NeoForge stores data
     * map values on the registry and reads them through Registry.getData.
     */
    public final Map<R, T> values = new IdentityHashMap<>();

    private DataMapType(ResourceKey<Registry<R>> registryKey, ResourceLocation id, Codec<T> codec) {
        this.registryKey = registryKey;
        this.id = id;
        this.codec = codec;
    }

    public static <T, R> Builder<T, R> builder(ResourceLocation id, ResourceKey<Registry<R>> registry, Codec<T> codec) {
        return new Builder<>(id, registry, codec);
    }

    public ResourceKey<Registry<R>> registryKey() { return registryKey; }
    public ResourceLocation id() { return id; }
    public Codec<T> codec() { return codec; }
    public T get(R element) { return values.get(element); }

    @Override public String toString() { return "DataMapType[" + registryKey.location() + " / " + id + "]"; }

    public static class Builder<T, R> {
        private final ResourceLocation id;
        private final ResourceKey<Registry<R>> registryKey;
        private final Codec<T> codec;

        private Builder(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
            this.id = id; this.registryKey = registryKey; this.codec = codec;
        }

        // Client and server share one process here, so there is nothing to sync.
        public Builder<T, R> synced(Codec<T> networkCodec, boolean mandatory) { return this; }

        public DataMapType<R, T> build() { return new DataMapType<>(registryKey, id, codec); }
    }
}
