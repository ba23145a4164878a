// Stand-in for Minecraft 1.20.1's SimpleWaterloggedBlock: marks a block that can hold water (its WATERLOGGED property).
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
