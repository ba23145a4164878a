// Stand-in for Minecraft 1.20.1's ParticleTypes (SRG names).
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType f_175834_ = register("small_flame");
    private static SimpleParticleType register(String id) { return BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation(id), new SimpleParticleType(false)); }
}
