// Stand-in for JEI's drawables.
package mezz.jei.library.gui;

import java.util.*;
import mezz.jei.api.gui.drawable.*;
import net.minecraft.client.gui.GuiGraphics;

public class Drawable implements IDrawableStatic {
    public final Object source;
    public final int width, height;
    public final List<String> draws = new ArrayList<>();

    public Drawable(Object source, int width, int height) { this.source = source; this.width = width; this.height = height; }

    @Override public int getWidth() { return width; }

    @Override public int getHeight() { return height; }

    /**
     * Only records the offsets as "x,y" text, where JEI's drawables render to the screen.
     */
    @Override public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) { draws.add(xOffset + "," + yOffset); }

    public static class Animated extends Drawable implements IDrawableAnimated {
        public final int ticksPerCycle;
        public final StartDirection startDirection;
        public final boolean inverted;

        public Animated(IDrawableStatic drawable, int ticksPerCycle, StartDirection startDirection, boolean inverted) {
            super(drawable, drawable.getWidth(), drawable.getHeight());
            this.ticksPerCycle = ticksPerCycle; this.startDirection = startDirection; this.inverted = inverted;
        }
    }
}
