// Stand-in for Minecraft 1.20.1's MobCategory: the spawn categories 003 and the vanilla types use.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }
