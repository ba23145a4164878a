/*
 * Spawns one tinted large-smoke particle at a position on the client, skipped when the level is
 * not the rendered one, the camera is too far away, or the particle setting suppresses it.
 */
package com.bravorio.fluidlogistics.content.processing.snowGolemFreezer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final class SnowGolemFreezerParticles {

    static void spawnSmoke(Level level, Vec3 location, boolean renderedHeadAtFullScale) {
        Minecraft minecraft = Minecraft.getInstance();
        // Calls for any level other than the one the client is rendering are ignored.
        if (minecraft.level != level) {
            return;
        }
        // Comparing squared distances avoids a square root; anything more than 32 blocks from the
        // camera is skipped.
        if (minecraft.gameRenderer.getMainCamera().getPosition().distanceToSqr(location) > 32.0D * 32.0D) {
            return;
        }

        ParticleStatus particleStatus = minecraft.options.particles().get();
        // MINIMAL never spawns; DECREASED drops about one call in three, whenever nextInt(3)
        // returns 0.
        if (particleStatus == ParticleStatus.MINIMAL
                || (particleStatus == ParticleStatus.DECREASED && level.random.nextInt(3) == 0)) {
            return;
        }

        Particle smoke = minecraft.particleEngine.createParticle(ParticleTypes.LARGE_SMOKE,
                location.x, location.y, location.z, 0, 0, 0);
        // A null result means the engine created no particle, so there is nothing to tint.
        if (smoke == null) {
            return;
        }
        smoke.setColor(0.7294118F, 0.69411767F, 0.7607843F);
        // When the head is not drawn at full scale, the smoke's lifetime is shortened to 14 ticks.
        if (!renderedHeadAtFullScale) {
            smoke.setLifetime(14);
        }
    }
}
