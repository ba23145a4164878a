// Stand-in for Minecraft 1.20.1's SoundType (SRG names).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F), f_56742_ = new SoundType(1.0F, 1.0F);
    public final float volume, pitch;
    public SoundType(float volume, float pitch) { this.volume = volume; this.pitch = pitch; }
}
