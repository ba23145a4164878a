// Stand-in for Create 6's EmptyBackground.
package com.simibubi.create.compat.jei;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.client.gui.GuiGraphics;

public record EmptyBackground(int width, int height) implements IDrawable {
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void draw(GuiGraphics g, int x, int y) {}
}
