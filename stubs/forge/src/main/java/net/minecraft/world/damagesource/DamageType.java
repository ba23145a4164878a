// Stand-in for Minecraft 1.20.1's DamageType: a kind of damage, named by its message id; tags live in BuiltInRegistries.DAMAGE_TYPE.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
