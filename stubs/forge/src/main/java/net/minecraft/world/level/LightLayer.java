// Stand-in for Minecraft 1.20.1's LightLayer.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
