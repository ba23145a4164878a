// Stand-in for Forge's LootTableIdCondition (forge.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    private final ResourceLocation targetLootTableId;

    public LootTableIdCondition(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }
    public ResourceLocation id() { return targetLootTableId; }
    @Override public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }

    public static Builder builder(ResourceLocation targetLootTableId) { return new Builder(targetLootTableId); }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;
        public Builder(ResourceLocation targetLootTableId) { this.targetLootTableId = targetLootTableId; }
        @Override public LootItemCondition m_6409_() { return new LootTableIdCondition(targetLootTableId); }
    }
}
