// Stand-in for Minecraft 1.21.1's ParticleRenderType.
package net.minecraft.client.particle;

public final class ParticleRenderType {
    public static final ParticleRenderType TERRAIN_SHEET = new ParticleRenderType("TERRAIN_SHEET");
    public static final ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType("PARTICLE_SHEET_OPAQUE");
    public static final ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
    public static final ParticleRenderType PARTICLE_SHEET_LIT = new ParticleRenderType("PARTICLE_SHEET_LIT");
    public static final ParticleRenderType CUSTOM = new ParticleRenderType("CUSTOM");
    public static final ParticleRenderType NO_RENDER = new ParticleRenderType("NO_RENDER");
    private final String name;
    /**
     * Name-only markers here; the game's render types also begin drawing their sheet.
     */
    private ParticleRenderType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
