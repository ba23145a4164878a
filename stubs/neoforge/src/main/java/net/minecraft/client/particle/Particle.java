// Stand-in for Minecraft 1.21.1's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity, rCol = 1, gCol = 1, bCol = 1, alpha = 1, friction = 0.98f;
    protected final RandomSource random = RandomSource.create();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        xo = x; yo = y; zo = z;
        lifetime = (int) (4.0f / (random.nextFloat() * 0.9f + 0.1f));
    }
    public Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        xd = dx + (Math.random() * 2 - 1) * 0.4; yd = dy + (Math.random() * 2 - 1) * 0.4; zd = dz + (Math.random() * 2 - 1) * 0.4;
        double speed = (Math.random() + Math.random() + 1) * 0.15, len = Math.sqrt(xd * xd + yd * yd + zd * zd);
        if (len > 0) { xd = xd / len * speed * 0.4; yd = yd / len * speed * 0.4 + 0.1; zd = zd / len * speed * 0.4; }
    }

    /**
     * Does nothing in this stub; the game's version also resizes the particle's collision box.
     */
    public Particle scale(float f) { return this; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    public void setLifetime(int ticks) { lifetime = ticks; }
    public float getRed() { return rCol; }
    /**
     * Moves freely here; the game's version collides with blocks when hasPhysics is set.
     */
    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }
    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) { remove(); return; }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction; yd *= friction; zd *= friction;
    }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    public abstract ParticleRenderType getRenderType();
}
