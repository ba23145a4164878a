// Stand-in for Minecraft 1.21.1's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);
    public OptionInstance<ParticleStatus> particles() { return particles; }
}
