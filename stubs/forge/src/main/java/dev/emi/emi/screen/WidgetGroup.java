// Stand-in for EMI's widget group.
package dev.emi.emi.screen;

import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.*;
import java.util.*;

public class WidgetGroup implements WidgetHolder {
    public final List<Object> widgets = new ArrayList<>();

    @Override public SlotWidget addSlot(EmiIngredient stack, int x, int y) { SlotWidget w = new SlotWidget(stack, x, y); widgets.add(w); return w; }

    @Override public TextureWidget addTexture(EmiTexture texture, int x, int y) { TextureWidget w = new TextureWidget(texture, x, y); widgets.add(w); return w; }
}
