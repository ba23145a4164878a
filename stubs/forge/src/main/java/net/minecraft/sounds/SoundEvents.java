// Stand-in for Minecraft 1.20.1's SoundEvents (SRG names).
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11677_ = register("item.armor.equip_generic");
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_12018_ = register("entity.item.break");
    public static final SoundEvent f_144101_ = register("block.candle.place");
    private static SoundEvent register(String id) { ResourceLocation rl = new ResourceLocation(id); return BuiltInRegistries.SOUND_EVENT.register(rl, SoundEvent.m_262824_(rl)); }
}
