// Stand-in for Minecraft 1.20.1's LightTexture (SRG names).
package net.minecraft.client.renderer;

public class LightTexture {
    public static int m_109883_(int packed) { return (packed & 0xFFFF) >> 4; }
}
