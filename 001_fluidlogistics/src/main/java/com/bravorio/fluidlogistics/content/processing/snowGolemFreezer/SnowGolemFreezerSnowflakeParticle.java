/*
 * Defines a client-side snowflake particle that drifts upward and swaps its sprite as it ages,
 * created through the nested Provider that the particle engine calls with a position and speed.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.RisingParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SnowGolemFreezerSnowflakeParticle extends RisingParticle {

    /**
     * Kept so that tick can keep choosing the frame that matches the particle's age.
     */
    private final SpriteSet sprites;

    private SnowGolemFreezerSnowflakeParticle(
            ClientLevel level,
            double x,
            double y,
            double z,
            double xSpeed,
            double ySpeed,
            double zSpeed,
            SpriteSet sprites
    ) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // With no gravity or collision, and any downward starting vertical speed clamped to zero,
        // the flake never sinks from its initial velocity.
        this.gravity = 0.0F;
        this.hasPhysics = false;
        this.yd = Math.max(0.0, this.yd);
        // The size is 0.1 times (r1*r2 + 1), so it lies between 0.1 and 0.2 and favours smaller
        // flakes; for example, r1 = r2 = 0.5 gives 0.125.
        this.quadSize = 0.1F * (this.random.nextFloat() * this.random.nextFloat() + 1.0F);
        this.setColor(0.923F, 0.964F, 0.999F);
        // Sets the first frame here, since tick only updates the sprite after the particle has
        // moved once.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Drawn on the opaque particle sheet, so the texture is rendered without blending.
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    /**
     * Holds the sprite set registered for this particle type and passes it into each new particle.
     */
    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {

        @Override
        public SnowGolemFreezerSnowflakeParticle createParticle(
                SimpleParticleType type,
                ClientLevel level,
                double x,
                double y,
                double z,
                double xSpeed,
                double ySpeed,
                double zSpeed
        ) {
            return new SnowGolemFreezerSnowflakeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
