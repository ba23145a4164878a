// Stand-in for Minecraft 1.20.1's SimpleParticleType (SRG names).
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }
    public SimpleParticleType m_6012_() { return this; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(this)); }
}
