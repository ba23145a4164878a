// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    DataResult<A> decodeJson(JsonElement json);
    DataResult<JsonElement> encodeJson(A value);

    /**
     * Decoding goes through JSON here: the input is turned into a JsonElement first, whereas
     * DataFixerUpper's parse decodes with the given ops directly.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson(ops.toJson(input)); }
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return encodeJson(value).map(ops::fromJson); }

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            public DataResult<A> decodeJson(JsonElement json) {
                // A decoder that throws gives an error result here. DataFixerUpper's Codec.of
                // takes the encoder first, then the decoder, and catches nothing.
                try { return decoder.apply(json); } catch (RuntimeException e) { return DataResult.error(() -> String.valueOf(e.getMessage())); }
            }
            public DataResult<JsonElement> encodeJson(A value) { return encoder.apply(value); }
        };
    }

    private static <A> Codec<A> primitive(Function<JsonElement, A> read, Function<A, JsonElement> write) {
        return of(json -> json != null && json.isJsonPrimitive() ? DataResult.success(read.apply(json)) : DataResult.error(() -> "Not a primitive: " + json),
            value -> DataResult.success(write.apply(value)));
    }

    Codec<Integer> INT = primitive(JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive(JsonElement::getAsFloat, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive(j -> j.getAsJsonPrimitive().isNumber() ? j.getAsInt() != 0 : j.getAsBoolean(), JsonPrimitive::new);
    Codec<String> STRING = primitive(JsonElement::getAsString, JsonPrimitive::new);

    static <N extends Number & Comparable<N>> Codec<N> checkRange(Codec<N> codec, N min, N max) {
        return codec.flatXmap(n -> n.compareTo(min) >= 0 && n.compareTo(max) <= 0 ? DataResult.success(n) : DataResult.error(() -> "Value " + n + " outside of range [" + min + ":" + max + "]"),
            DataResult::success);
    }
    static Codec<Integer> intRange(int min, int max) { return checkRange(INT, min, max); }
    static <A> Codec<A> unit(Supplier<A> value) { return of(json -> DataResult.success(value.get()), v -> DataResult.success(new JsonObject())); }

    static <A> Codec<List<A>> list(Codec<A> element) {
        return of(json -> {
            if (json == null || !json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            List<A> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                DataResult<A> r = element.decodeJson(e);
                // Decoding stops at the first bad element and keeps none of the decoded ones.
                // DataFixerUpper's list codec returns the decoded elements as a partial result.
                if (r.isError()) return DataResult.error(() -> r.error().get().message());
                out.add(r.result().orElse(null));
            }
            return DataResult.success(out);
        }, values -> {
            JsonArray array = new JsonArray();
            for (A v : values) {
                DataResult<JsonElement> r = element.encodeJson(v);
                if (r.isError()) return DataResult.error(() -> r.error().get().message());
                array.add(r.result().orElse(JsonNull.INSTANCE));
            }
            return DataResult.success(array);
        });
    }

    default Codec<List<A>> listOf() { return list(this); }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(json -> decodeJson(json).map(to), s -> encodeJson(from.apply(s)));
    }
    default <S> Codec<S> flatXmap(Function<? super A, DataResult<? extends S>> to, Function<? super S, DataResult<? extends A>> from) {
        return of(json -> decodeJson(json).flatMap(a -> to.apply(a).map(s -> (S) s)),
            s -> from.apply(s).flatMap(a -> encodeJson((A) a)));
    }
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public DataResult<A> decodeMap(JsonObject json) {
                if (!json.has(name)) return DataResult.error(() -> "No key " + name + " in " + json);
                return self.decodeJson(json.get(name)).mapError(m -> name + ": " + m);
            }
            // An encoding error silently leaves the field out, where DataFixerUpper reports the
            // error.
            public void encodeMap(A value, JsonObject into) { self.encodeJson(value).ifSuccess(j -> into.add(name, j)); }
        };
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public DataResult<Optional<A>> decodeMap(JsonObject json) {
                return json.has(name) ? self.decodeJson(json.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
            }
            public void encodeMap(Optional<A> value, JsonObject into) { value.ifPresent(v -> self.encodeJson(v).ifSuccess(j -> into.add(name, j))); }
        };
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), v -> java.util.Objects.equals(v, defaultValue) ? Optional.empty() : Optional.ofNullable(v));
    }
}
