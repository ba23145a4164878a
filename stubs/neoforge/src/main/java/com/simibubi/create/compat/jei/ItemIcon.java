// Stand-in for Create 6's ItemIcon.
package com.simibubi.create.compat.jei;

import java.util.function.Supplier;
import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public record ItemIcon(Supplier<ItemStack> stack) implements IDrawable {
    public int getWidth() { return 18; }
    public int getHeight() { return 18; }
    /**
     * This only adds a text entry to a list, whereas Create's icon renders the item.
     */
    public void draw(GuiGraphics g, int x, int y) { net.createmod.catnip.gui.element.GuiGameElement.RENDERED.add("item " + stack.get() + " at " + x + "," + y); }
}
