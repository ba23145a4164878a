// Stand-in for Minecraft 1.20.1's Rarity (SRG names).
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

public enum Rarity {
    COMMON(ChatFormatting.WHITE), UNCOMMON(ChatFormatting.YELLOW), RARE(ChatFormatting.AQUA), EPIC(ChatFormatting.LIGHT_PURPLE);
    public final ChatFormatting f_43022_;
    Rarity(ChatFormatting color) { f_43022_ = color; }
}
