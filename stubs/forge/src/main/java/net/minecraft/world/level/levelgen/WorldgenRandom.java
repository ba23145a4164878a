// Stand-in for Minecraft 1.20.1's WorldgenRandom (SRG names).
package net.minecraft.world.level.levelgen;

import java.util.Random;
import net.minecraft.util.RandomSource;

public class WorldgenRandom extends RandomSource.Simple {
    /**
     * Wraps java.util.Random seeded directly; Minecraft's constructor instead takes a RandomSource
     * to wrap.
     */
    public WorldgenRandom(long seed) { super(new Random(seed)); }
    public static RandomSource m_224681_(int chunkX, int chunkZ, long levelSeed, long salt) {
        return new WorldgenRandom(levelSeed + (long) (chunkX * chunkX * 4987142) + (long) (chunkX * 5947611) + (long) (chunkZ * chunkZ) * 4392871L + (long) (chunkZ * 389711) ^ salt);
    }
}
