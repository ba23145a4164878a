// Stand-in for Minecraft 1.21.1's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;

    private LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries) { this.rolls = rolls; this.entries = List.copyOf(entries); }

    public static Builder lootPool() { return new Builder(); }
    public void addRandomItems(Consumer<ItemStack> out, LootContext context) {
        int n = rolls.getInt(context);
        for (int i = 0; i < n; i++) {
            List<LootPoolEntryContainer> usable = entries.stream().filter(e -> e.canRun(context)).toList();
            if (usable.isEmpty()) continue;
            // Picks among usable entries with equal odds, unlike Minecraft, which picks by each
            // entry's weight.
            out.accept(usable.get(context.random().nextInt(usable.size())).createItemStack(context));
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.build()); return this; }
        public LootPool build() { return new LootPool(rolls, entries); }
    }
}
