// Stand-in for Minecraft 1.20.1's LootItemCondition (SRG names).
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    @FunctionalInterface interface Builder { LootItemCondition m_6409_(); }
}
