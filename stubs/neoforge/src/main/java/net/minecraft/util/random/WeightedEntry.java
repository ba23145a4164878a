// Stand-in for Minecraft 1.21.1's WeightedEntry.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface WeightedEntry {

    static <T> Wrapper<T> wrap(T data, int weight) { return new Wrapper<>(data, weight); }

    record Wrapper<T>(T data, int weight) implements WeightedEntry {
        public static <E> Codec<Wrapper<E>> codec(Codec<E> elementCodec) {
            return RecordCodecBuilder.create(i -> i.group(
                elementCodec.fieldOf("data").forGetter(Wrapper::data),
                Codec.intRange(0, Integer.MAX_VALUE).fieldOf("weight").forGetter(Wrapper::weight)).apply(i, Wrapper::new));
        }
    }
}
