// Stand-in for JEI's IGuiHelper.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
    IDrawable createDrawableItemLike(ItemLike itemLike);

    IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);

    IDrawableStatic getSlotDrawable();

    IDrawableStatic getRecipeArrow();

    IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);

    ICraftingGridHelper createCraftingGridHelper();
}
