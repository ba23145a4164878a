// Stand-in for Minecraft 1.21.1's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    /** The tables the server loaded from data/<ns>/loot_table, by id. */
    public static final Map<net.minecraft.resources.ResourceLocation, LootTable> LOADED = new HashMap<>();
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) { this.pools = List.copyOf(pools); }

    public static Builder lootTable() { return new Builder(); }
    public List<net.minecraft.world.item.ItemStack> getRandomItems(LootContext context) {
        List<net.minecraft.world.item.ItemStack> out = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(out::add, context);
        return out;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        public Builder withPool(LootPool.Builder pool) { pools.add(pool.build()); return this; }
        public LootTable build() { return new LootTable(pools); }
    }
}
