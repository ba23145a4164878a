/*
 * Defines the JEI category that shows helmet upgrade recipes as a crafting-grid layout. The
 * constructor prepares a crafting-table background slice, a static and an animated arrow, and a
 * crafting grid helper. setRecipe lays out the recipe's pattern cells and result slot through that
 * helper. draw paints the background first and then both arrows over it.
 */
package dev.thomas.diggerhelmet.integration.jei;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class HelmetUpgradeCategory extends AbstractRecipeCategory<HelmetUpgradeRecipe> {

    /**
     * The type id diggerhelmet:helmet_upgrade ties this category to the HelmetUpgradeRecipe
     * objects registered under the same RecipeType.
     */
    public static final RecipeType<HelmetUpgradeRecipe> RECIPE_TYPE = RecipeType.create(
            "diggerhelmet", "helmet_upgrade", HelmetUpgradeRecipe.class);

    public static final int WIDTH = 116;
    public static final int HEIGHT = 54;

    private final IDrawable background;
    private final IDrawableStatic arrow;
    private final IDrawableAnimated arrowAnimated;
    private final ICraftingGridHelper craftingGridHelper;

    public HelmetUpgradeCategory(IGuiHelper guiHelper) {
        super(RECIPE_TYPE, Component.m_237115_("jei.diggerhelmet.category.helmet_upgrade"), 
                guiHelper.createDrawableItemLike(Blocks.f_50091_), WIDTH, HEIGHT);

        ResourceLocation craftingTexture = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/crafting_table.png");
        // Cuts a region of the crafting table texture, starting at pixel (29, 16) and matching the
        // category's 116 × 54 size, so the grid art lines up with the slots.
        background = guiHelper.createDrawable(craftingTexture, 29, 16, WIDTH, HEIGHT);

        arrow = guiHelper.getRecipeArrow();
        // The arrow fills from the left and takes 80 ticks to complete.
        arrowAnimated = guiHelper.createAnimatedDrawable(arrow, 80, IDrawableAnimated.StartDirection.LEFT, false);
        craftingGridHelper = guiHelper.createCraftingGridHelper();
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull HelmetUpgradeRecipe recipe, 
            @NotNull IFocusGroup focuses) {

        List<List<ItemStack>> inputs = recipe.getPatternIngredients();
        int width = recipe.getPatternWidth();
        int height = recipe.getPatternHeight();

        // The grid helper places the flat, row-major ingredient list into the grid using the
        // pattern's width and height. A recipe with no pattern gives an empty list and a 0 × 0
        // size.
        craftingGridHelper.createAndSetInputs(builder, VanillaTypes.ITEM_STACK, inputs, width, height);

        craftingGridHelper.createAndSetOutputs(builder, VanillaTypes.ITEM_STACK, 
                List.of(recipe.getResultHelmet()));
    }

    @Override
    public void draw(@NotNull HelmetUpgradeRecipe recipe, @NotNull IRecipeSlotsView recipeSlots, 
            @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {

        background.draw(guiGraphics, 0, 0);

        int arrowX = 61; 
        // Centres the arrow vertically; an arrow h pixels tall sits at (54 - h) / 2.
        int arrowY = (HEIGHT - arrow.getHeight()) / 2;
        arrow.draw(guiGraphics, arrowX, arrowY);
        // The animated arrow is drawn over the static one, so the fill appears on top of the empty
        // outline.
        arrowAnimated.draw(guiGraphics, arrowX, arrowY);
    }

    @Override
    public ResourceLocation getRegistryName(@NotNull HelmetUpgradeRecipe recipe) {
        return recipe.getId();
    }
}
