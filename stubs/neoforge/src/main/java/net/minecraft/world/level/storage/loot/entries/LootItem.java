// Stand-in for Minecraft 1.21.1's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolEntryContainer {
    private final Item item;

    LootItem(Item item, List<LootItemCondition> conditions) { super(conditions); this.item = item; }

    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }
    @Override public ItemStack createItemStack(LootContext context) { return new ItemStack(item); }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        Builder(Item item) { this.item = item; }
        @Override protected Builder getThis() { return this; }
        @Override public LootItem build() { return new LootItem(item, conditions); }
    }
}
