// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Products {
    private static <F> List<App<F, ?>> with(List<App<F, ?>> fields, App<F, ?> next) {
        List<App<F, ?>> all = new ArrayList<>(fields);
        all.add(next);
        return all;
    }

    record P1<F, T1>(List<App<F, ?>> fields) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(with(fields, t2)); }
        /**
         * The instance argument is ignored here. In DataFixerUpper, apply combines the fields
         * through that Applicative.
         */
        public <R> App<F, R> apply(Object instance, Function<T1, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0])); }
    }
    record P2<F, T1, T2>(List<App<F, ?>> fields) {
        public <R> App<F, R> apply(Object instance, BiFunction<T1, T2, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1])); }
    }
    record P3<F, T1, T2, T3>(List<App<F, ?>> fields) {
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
    }
    record P6<F, T1, T2, T3, T4, T5, T6>(List<App<F, ?>> fields) {
        public <R> App<F, R> apply(Object instance, Function6<T1, T2, T3, T4, T5, T6, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5])); }
    }
}
