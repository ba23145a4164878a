// Stand-in for Minecraft 1.21.1's RisingParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class RisingParticle extends TextureSheetParticle {
    protected RisingParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        friction = 0.96f;
        xd = xd * 0.01 + xSpeed;
        yd = yd * 0.01 + ySpeed;
        zd = zd * 0.01 + zSpeed;
        setPos(x + (random.nextFloat() - random.nextFloat()) * 0.05f, y + (random.nextFloat() - random.nextFloat()) * 0.05f, z + (random.nextFloat() - random.nextFloat()) * 0.05f);
        lifetime = (int) (8.0 / (Math.random() * 0.8 + 0.2)) + 4;
    }
}
