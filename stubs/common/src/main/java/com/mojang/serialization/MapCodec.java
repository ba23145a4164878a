// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;

/**
 * Works only on Gson JsonObjects, not through any DynamicOps as DataFixerUpper's MapCodec does.
 */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeMap(JsonObject json);
    public abstract void encodeMap(A value, JsonObject into);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public DataResult<A> decodeJson(JsonElement json) {
                return json != null && json.isJsonObject() ? self.decodeMap(json.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + json);
            }
            public DataResult<JsonElement> encodeJson(A value) {
                JsonObject object = new JsonObject();
                self.encodeMap(value, object);
                return DataResult.success(object);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public DataResult<S> decodeMap(JsonObject json) { return self.decodeMap(json).map(to); }
            public void encodeMap(S value, JsonObject into) { self.encodeMap(from.apply(value), into); }
        };
    }

    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            public DataResult<A> decodeMap(JsonObject json) { return DataResult.success(value.get()); }
            public void encodeMap(A v, JsonObject into) {}
        };
    }
}
