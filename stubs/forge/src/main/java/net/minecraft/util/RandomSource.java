// Stand-in for Minecraft 1.20.1's RandomSource (SRG names).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();
    /**
     * Backed by java.util.Random rather than Minecraft's own random sources.
     */
    static RandomSource m_216327_() { return new Simple(new Random()); }

    class Simple implements RandomSource {
        private final Random random;
        public Simple(Random random) { this.random = random; }
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public float m_188501_() { return random.nextFloat(); }
        public double m_188500_() { return random.nextDouble(); }
    }
}
