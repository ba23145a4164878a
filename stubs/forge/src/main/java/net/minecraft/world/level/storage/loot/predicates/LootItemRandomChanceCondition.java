// Stand-in for Minecraft 1.20.1's LootItemRandomChanceCondition (SRG names).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemRandomChanceCondition implements LootItemCondition {
    private final float probability;
    LootItemRandomChanceCondition(float probability) { this.probability = probability; }
    public float probability() { return probability; }
    public static LootItemCondition.Builder m_81927_(float probability) { return () -> new LootItemRandomChanceCondition(probability); }
    public boolean test(LootContext context) { return context.m_230907_().m_188501_() < probability; }
}
