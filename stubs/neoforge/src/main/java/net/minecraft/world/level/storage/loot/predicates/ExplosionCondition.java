// Stand-in for Minecraft 1.21.1's ExplosionCondition.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public final class ExplosionCondition implements LootItemCondition {
    private static final ExplosionCondition INSTANCE = new ExplosionCondition();
    public static LootItemCondition.Builder survivesExplosion() { return () -> INSTANCE; }
    @Override public boolean test(LootContext context) {
        Float radius = context.explosionRadius();
        return radius == null || context.random().nextFloat() <= 1.0f / radius;
    }
}
