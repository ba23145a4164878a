// Stand-in for EMI's TextureWidget.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.render.EmiTexture;

public class TextureWidget {
    public final EmiTexture texture;
    public final int x, y;

    public TextureWidget(EmiTexture texture, int x, int y) { this.texture = texture; this.x = x; this.y = y; }
}
