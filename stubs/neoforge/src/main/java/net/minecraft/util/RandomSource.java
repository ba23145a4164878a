// Stand-in for Minecraft 1.21.1's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new Impl(new Random()); }
    static RandomSource create(long seed) { return new Impl(new Random(seed)); }

    void setSeed(long seed);
    int nextInt();
    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    default int nextInt(int min, int maxExclusive) { return min + nextInt(maxExclusive - min); }

    final class Impl implements RandomSource {
        private final Random random;
        Impl(Random random) { this.random = random; }
        public void setSeed(long seed) { random.setSeed(seed); }
        public int nextInt() { return random.nextInt(); }
        public int nextInt(int bound) { return random.nextInt(bound); }
        public float nextFloat() { return random.nextFloat(); }
        public double nextDouble() { return random.nextDouble(); }
    }
}
