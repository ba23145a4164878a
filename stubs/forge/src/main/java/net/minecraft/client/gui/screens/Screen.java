// Stand-in for Minecraft 1.20.1's Screen (SRG names).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public static boolean shiftDown;
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_ = new Font();
    public int f_96543_, f_96544_;
    protected Screen(Component title) { f_96539_ = title; }
    /**
     * Reads a flag set by callers; Minecraft checks the keyboard's shift keys.
     */
    public static boolean m_96638_() { return shiftDown; }
    public final void m_6575_(Minecraft minecraft, int width, int height) { f_96541_ = minecraft; f_96543_ = width; f_96544_ = height; m_7856_(); }
    protected void m_7856_() {}
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
}
