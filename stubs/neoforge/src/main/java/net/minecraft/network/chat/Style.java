// Stand-in for Minecraft 1.21.1's Style.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(null, Set.of());

    public Style applyFormats(ChatFormatting... add) {
        ChatFormatting c = color;
        EnumSet<ChatFormatting> f = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        for (ChatFormatting cf : add) {
            // Later formats still apply after a reset here; Minecraft returns the empty style at
            // RESET.
            if (cf == ChatFormatting.RESET) { c = null; f.clear(); }
            else if (cf.isColor()) c = cf;
            else f.add(cf);
        }
        return new Style(c, Set.copyOf(f));
    }
    public boolean isEmpty() { return color == null && formats.isEmpty(); }
}
