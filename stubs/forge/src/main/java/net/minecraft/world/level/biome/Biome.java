// Stand-in for Minecraft 1.20.1's Biome: a biome value; its tags live in BuiltInRegistries.BIOME.
package net.minecraft.world.level.biome;

public class Biome {
}
