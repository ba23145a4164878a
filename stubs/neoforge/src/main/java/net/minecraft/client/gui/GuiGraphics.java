// Stand-in for Minecraft 1.21.1's GuiGraphics: the draw target handed to GUI code (the callers record what they draw).
package net.minecraft.client.gui;

public class GuiGraphics {}
