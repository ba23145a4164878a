// Stand-in for Minecraft 1.20.1's MutableComponent (SRG names).
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

/**
 * There is no equals override here, so components compare by identity, unlike Minecraft's
 * MutableComponent.
 */
public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;
    public MutableComponent(ComponentContents contents) { this.contents = contents; }
    public ComponentContents m_214077_() { return contents; }
    public Style m_7383_() { return style; }
    public List<Component> m_7360_() { return siblings; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130940_(ChatFormatting format) { style = style.m_131157_(format); return this; }
    public MutableComponent m_130944_(ChatFormatting... formats) { for (ChatFormatting f : formats) style = style.m_131157_(f); return this; }
    @Override public String toString() { return "Component[" + contents + ", " + style + (siblings.isEmpty() ? "" : ", siblings=" + siblings) + "]"; }
}
