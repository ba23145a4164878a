// Stand-in for Minecraft 1.20.1's GuiGraphics (SRG names).
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /**
     * Drawing calls are only logged here as text lines; Minecraft's GuiGraphics renders them.
     */
    public final List<String> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color)); }
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { RenderSystem.setShaderTexture(0, texture); calls.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { calls.add("text " + text.getString() + " " + x + " " + y + " " + Integer.toHexString(color)); return x + font.m_92895_(text.getString()); }
    public void m_280480_(ItemStack stack, int x, int y) { calls.add("item " + stack + " " + x + " " + y); }
    public void m_280153_(Font font, ItemStack stack, int x, int y) { calls.add("itemTooltip " + stack + " " + x + " " + y); }
    public void m_280666_(Font font, List<Component> lines, int x, int y) { StringBuilder b = new StringBuilder("tooltip " + x + " " + y); for (Component c : lines) b.append(" | ").append(c.getString()); calls.add(b.toString()); }
}
