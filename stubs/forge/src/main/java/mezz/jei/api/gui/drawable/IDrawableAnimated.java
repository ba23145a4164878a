// Stand-in for JEI's IDrawableAnimated.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection { LEFT }
}
