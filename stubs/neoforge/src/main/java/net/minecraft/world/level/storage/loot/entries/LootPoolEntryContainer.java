// Stand-in for Minecraft 1.21.1's LootPoolEntryContainer.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) { this.conditions = List.copyOf(conditions); }

    public boolean canRun(LootContext context) { return conditions.stream().allMatch(c -> c.test(context)); }
    public abstract ItemStack createItemStack(LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();
        protected abstract T getThis();
        public T when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return getThis(); }
        public abstract LootPoolEntryContainer build();
    }
}
