// Stand-in for DataFixerUpper's Products: the fields of a record codec, gathered until a constructor takes them.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public interface Products {
    private static <F> List<App<F, ?>> with(List<App<F, ?>> fields, App<F, ?> next) {
        List<App<F, ?>> all = new ArrayList<>(fields);
        all.add(next);
        return all;
    }

    record P1<F, T1>(List<App<F, ?>> fields) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(with(fields, t2)); }
        public <R> App<F, R> apply(Object instance, Function<T1, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0])); }
    }
    record P2<F, T1, T2>(List<App<F, ?>> fields) {
        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) { return new P3<>(with(fields, t3)); }
        public <R> App<F, R> apply(Object instance, BiFunction<T1, T2, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1])); }
    }
    record P3<F, T1, T2, T3>(List<App<F, ?>> fields) {
        public <T4> P4<F, T1, T2, T3, T4> and(App<F, T4> t4) { return new P4<>(with(fields, t4)); }
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
    }
    record P4<F, T1, T2, T3, T4>(List<App<F, ?>> fields) {
        public <T5> P5<F, T1, T2, T3, T4, T5> and(App<F, T5> t5) { return new P5<>(with(fields, t5)); }
        public <R> App<F, R> apply(Object instance, Function4<T1, T2, T3, T4, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
    }
    record P5<F, T1, T2, T3, T4, T5>(List<App<F, ?>> fields) {
        public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(App<F, T6> t6) { return new P6<>(with(fields, t6)); }
        public <R> App<F, R> apply(Object instance, Function5<T1, T2, T3, T4, T5, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
    }
    record P6<F, T1, T2, T3, T4, T5, T6>(List<App<F, ?>> fields) {
        public <R> App<F, R> apply(Object instance, Function6<T1, T2, T3, T4, T5, T6, R> f) { return RecordCodecBuilder.build(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5])); }
    }
}
