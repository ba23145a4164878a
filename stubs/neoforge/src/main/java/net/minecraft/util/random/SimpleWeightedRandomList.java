// Stand-in for Minecraft 1.21.1's SimpleWeightedRandomList.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import java.util.*;

public class SimpleWeightedRandomList<E> {
    private final List<WeightedEntry.Wrapper<E>> items;

    SimpleWeightedRandomList(List<WeightedEntry.Wrapper<E>> items) { this.items = List.copyOf(items); }

    public static <E> SimpleWeightedRandomList<E> empty() { return new SimpleWeightedRandomList<>(List.of()); }
    public static <E> Codec<SimpleWeightedRandomList<E>> wrappedCodecAllowingEmpty(Codec<E> codec) { return WeightedEntry.Wrapper.codec(codec).listOf().xmap(SimpleWeightedRandomList::new, l -> l.items); }

    public List<WeightedEntry.Wrapper<E>> unwrap() { return items; }
    public boolean isEmpty() { return items.isEmpty(); }

    /**
     * No build method here, unlike the game's builder, so its entries never become a list.
     */
    public static class Builder<E> {
        private final List<WeightedEntry.Wrapper<E>> items = new ArrayList<>();
        public Builder<E> add(E data, int weight) { items.add(WeightedEntry.wrap(data, weight)); return this; }
        public Builder<E> add(E data) { return add(data, 1); }
    }
}
