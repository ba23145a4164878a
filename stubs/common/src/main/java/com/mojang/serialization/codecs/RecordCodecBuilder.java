// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.*;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> {}

    final MapCodec<F> codec;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) { this.codec = codec; this.getter = getter; }

    /**
     * Offers group for one, two, three or six fields only. DataFixerUpper's Instance has overloads
     * for up to sixteen.
     */
    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(List.of(t1)); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) { return new Products.P2<>(List.of(t1, t2)); }
        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) { return new Products.P3<>(List.of(t1, t2, t3)); }
        public <T1, T2, T3, T4, T5, T6> Products.P6<Mu<O>, T1, T2, T3, T4, T5, T6> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6) { return new Products.P6<>(List.of(t1, t2, t3, t4, t5, t6)); }
    }

    /** Builds the record's codec from its fields: each field decodes in turn, then the constructor takes them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <F, R> App<F, R> build(List<? extends App<F, ?>> fields, Function<Object[], R> constructor) {
        MapCodec<R> codec = new MapCodec<>() {
            public DataResult<R> decodeMap(JsonObject json) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = ((RecordCodecBuilder) fields.get(i)).codec.decodeMap(json);
                    // Decoding stops at the first failing field and reports only its message.
                    // DataFixerUpper's record codecs still decode the other fields and join their
                    // errors.
                    if (r.isError()) return DataResult.error(() -> r.error().get().message());
                    values[i] = r.result().orElse(null);
                }
                return DataResult.success(constructor.apply(values));
            }
            public void encodeMap(R value, JsonObject into) {
                for (App<F, ?> field : fields) {
                    RecordCodecBuilder f = (RecordCodecBuilder) field;
                    f.codec.encodeMap(f.getter.apply(value), into);
                }
            }
        };
        return (App<F, R>) new RecordCodecBuilder<R, R>(codec, Function.identity());
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return mapCodec(builder).codec(); }

    @SuppressWarnings("unchecked")
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec;
    }
}
