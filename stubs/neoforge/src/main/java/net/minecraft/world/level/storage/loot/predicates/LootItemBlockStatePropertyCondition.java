// Stand-in for Minecraft 1.21.1's LootItemBlockStatePropertyCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemBlockStatePropertyCondition(Block block, Optional<StatePropertiesPredicate> properties) implements LootItemCondition {
    public static Builder hasBlockStateProperties(Block block) { return new Builder(block); }
    @Override public boolean test(LootContext context) {
        return context.blockState() != null && context.blockState().is(block) && properties.map(p -> p.matches(context.blockState())).orElse(true);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private Optional<StatePropertiesPredicate> properties = Optional.empty();
        public Builder(Block block) { this.block = block; }
        public Builder setProperties(StatePropertiesPredicate.Builder builder) { properties = builder.build(); return this; }
        @Override public LootItemCondition build() { return new LootItemBlockStatePropertyCondition(block, properties); }
    }
}
