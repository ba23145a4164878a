// Stand-in for JEI's GuiHelper.
package mezz.jei.library.helpers;

import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.library.gui.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class GuiHelper implements IGuiHelper {
    @Override public IDrawable createDrawableItemLike(ItemLike itemLike) { return new Drawable(itemLike, 16, 16); }

    @Override public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) { return new Drawable(texture + "@" + u + "," + v, width, height); }

    @Override public IDrawableStatic getSlotDrawable() { return new Drawable("slot", 18, 18); }

    @Override public IDrawableStatic getRecipeArrow() { return new Drawable("recipe_arrow", 24, 17); }

    @Override public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        return new Drawable.Animated(drawable, ticksPerCycle, startDirection, inverted);
    }

    @Override public ICraftingGridHelper createCraftingGridHelper() { return new CraftingGridHelper(); }
}
