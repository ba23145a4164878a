// Stand-in for Minecraft 1.20.1's Style (SRG names).
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    /**
     * Only color and format flags are kept, while Minecraft's Style also holds click, hover,
     * insertion and font.
     */
    private final ChatFormatting color; private final Set<ChatFormatting> flags;
    private Style(ChatFormatting color, Set<ChatFormatting> flags) { this.color = color; this.flags = flags; }
    public Style m_131157_(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return f_131099_;
        if (f.m_126664_()) return new Style(f, flags);
        Set<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class); s.addAll(flags); s.add(f); return new Style(color, s);
    }
    @Override public boolean equals(Object o) { return o instanceof Style s && s.color == color && s.flags.equals(flags); }
    @Override public int hashCode() { return (color == null ? 0 : color.hashCode()) * 31 + flags.hashCode(); }
    @Override public String toString() { return "Style{color=" + color + ", flags=" + flags + "}"; }
}
