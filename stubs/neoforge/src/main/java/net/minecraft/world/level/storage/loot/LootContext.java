// Stand-in for Minecraft 1.21.1's LootContext, reduced to what block loot reads.
// the explosion radius (null when not exploded) and a random source.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public record LootContext(BlockState blockState, Float explosionRadius, RandomSource random) {
}
