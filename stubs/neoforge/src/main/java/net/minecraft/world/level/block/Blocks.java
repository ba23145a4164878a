// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air().noCollission().replaceable()));
    /**
     * A plain block with no facing property here; Minecraft's carved pumpkin is a horizontal
     * directional block.
     */
    public static final Block CARVED_PUMPKIN = register("carved_pumpkin", new Block(BlockBehaviour.Properties.of().strength(1f)));
    public static final Block ICE = register("ice", new Block(BlockBehaviour.Properties.of().strength(.5f)));
    public static final Block SPAWNER = register("spawner", new SpawnerBlock(BlockBehaviour.Properties.of().strength(5f).noOcclusion()));

    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }
}
