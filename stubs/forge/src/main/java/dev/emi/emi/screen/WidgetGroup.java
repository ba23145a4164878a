// Stand-in for EMI's widget group: records the widgets a recipe adds.
package dev.emi.emi.screen;

import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.TextureWidget;
import dev.emi.emi.api.widget.WidgetHolder;
import java.util.ArrayList;
import java.util.List;

public class WidgetGroup implements WidgetHolder {
    public final List<Object> widgets = new ArrayList<>();

    @Override public SlotWidget addSlot(EmiIngredient stack, int x, int y) { SlotWidget w = new SlotWidget(stack, x, y); widgets.add(w); return w; }

    @Override public TextureWidget addTexture(EmiTexture texture, int x, int y) { TextureWidget w = new TextureWidget(texture, x, y); widgets.add(w); return w; }
}
