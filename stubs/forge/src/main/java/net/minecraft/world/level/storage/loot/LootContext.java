// Stand-in for Minecraft 1.20.1's LootContext (SRG names, Forge's queried loot table id).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final LootParams params; private final RandomSource random; private ResourceLocation queriedLootTableId;
    public LootContext(LootParams params, RandomSource random, ResourceLocation queriedLootTableId) { this.params = params; this.random = random; this.queriedLootTableId = queriedLootTableId; }
    public RandomSource m_230907_() { return random; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
}
