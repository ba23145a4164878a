package dev.thomas.diggerhelmet.integration.jei;

import dev.thomas.diggerhelmet.DiggerHelmet;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a repair in one of two ways. With a pattern it is a shaped crafting grid; without one it
 * is a fixed layout of material, helmet, candle, tool and output slots.
 */
public class HelmetRepairCategory extends AbstractRecipeCategory<HelmetRepairRecipe> {
    // Define the recipe type for our helmet repair recipes
    public static final RecipeType<HelmetRepairRecipe> RECIPE_TYPE = RecipeType.create(
            "diggerhelmet", "helmet_repair", HelmetRepairRecipe.class);

    // GUI dimensions
    public static final int WIDTH = 116;
    public static final int HEIGHT = 54;

    // Crafting table texture
    private static final ResourceLocation GUI = ResourceLocation.fromNamespaceAndPath(
            "minecraft", "textures/gui/container/crafting_table.png");

    private final IDrawable background;
    private final IDrawableStatic slot;
    private final IDrawableStatic arrow;
    private final IDrawableAnimated arrowAnimated;
    private final ICraftingGridHelper craftingGridHelper;

    public HelmetRepairCategory(IGuiHelper guiHelper) {
        super(
                RECIPE_TYPE,
                Component.m_237115_("jei.diggerhelmet.category.helmet_repair"),
                guiHelper.createDrawableItemLike(Blocks.f_50091_),
                WIDTH, HEIGHT
        );

        // Use a portion of the crafting table texture for our background
        background = guiHelper.createDrawable(GUI, 29, 16, WIDTH, HEIGHT);

        // Use standard slot drawable from the GUI helper
        this.slot = guiHelper.getSlotDrawable();

        // Get the standard arrow and create an animated version
        this.arrow = guiHelper.getRecipeArrow();
        // One fill cycle takes 80 ticks and grows from the left; false keeps it from running in
        // reverse.
        this.arrowAnimated = guiHelper.createAnimatedDrawable(arrow, 80, IDrawableAnimated.StartDirection.LEFT, false);

        // Create a crafting grid helper for pattern display
        this.craftingGridHelper = guiHelper.createCraftingGridHelper();
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull HelmetRepairRecipe recipe, @NotNull IFocusGroup focuses) {
        // Check if we have a valid pattern for the crafting grid display
        if (recipe.hasPattern()) {
            // Get pattern ingredients for the grid
            List<List<ItemStack>> inputs = recipe.getPatternIngredients();

            // Set up the crafting grid inputs
            int width = recipe.getPatternWidth();
            int height = recipe.getPatternHeight();

            // Use JEI's crafting grid helper to show the pattern
            craftingGridHelper.createAndSetInputs(builder, VanillaTypes.ITEM_STACK, inputs, width, height);

            // Set output in the standard position
            craftingGridHelper.createAndSetOutputs(builder, VanillaTypes.ITEM_STACK, List.of(recipe.getRepairedHelmet()));
        } else {
            // Fall back to the fixed slot layout if no pattern is available
            // Input - damaged helmet
            IRecipeSlotBuilder helmetSlot = builder.addSlot(RecipeIngredientRole.INPUT, 26, 5);
            helmetSlot.addItemStack(recipe.getDamagedHelmet());
            // The slot drawable is 18 pixels square around a 16 pixel item, so the -1 offset
            // centres the frame on the item.
            helmetSlot.setBackground(slot, -1, -1); // Add consistent slot background

            // Input - repair material
            IRecipeSlotBuilder materialSlot = builder.addSlot(RecipeIngredientRole.INPUT, 6, 5);
            Ingredient repairIngredient = recipe.getRepairMaterialIngredient();
            // Get all possible items that could be used in this ingredient
            ItemStack[] items = repairIngredient.m_43908_();
            // An ingredient with no items leaves this slot drawn but empty. The error names the
            // helmet so the affected recipe can be traced.
            if (items.length > 0) {
                // Add all valid ingredient options to the slot
                for (ItemStack item : items) {
                    materialSlot.addItemStack(item);
                }
            } else {
                DiggerHelmet.LOGGER.error("Repair ingredient is EMPTY for helmet: " + recipe.getDamagedHelmet().m_41720_().toString());
            }
            materialSlot.setBackground(slot, -1, -1);

            // Input - candle slot
            IRecipeSlotBuilder candleSlot = builder.addSlot(RecipeIngredientRole.INPUT, 46, 5);
            // This is tag-backed, so the candles shown follow the tag contents at runtime; an
            // empty tag shows an empty slot.
            candleSlot.addIngredients(recipe.getTFCCandleIngredient());
            candleSlot.setBackground(slot, -1, -1); // Add consistent slot background

            // Input - required tool
            IRecipeSlotBuilder toolSlot = builder.addSlot(RecipeIngredientRole.INPUT, 26, 25);
            // This is hammers for metal helmets and shears otherwise, as chosen by
            // HelmetRepairRecipe.getToolIngredient.
            toolSlot.addIngredients(recipe.getToolIngredient());
            toolSlot.setBackground(slot, -1, -1); // Add consistent slot background

            // Output - repaired helmet
            IRecipeSlotBuilder outputSlot = builder.addSlot(RecipeIngredientRole.OUTPUT, 96, 15);
            outputSlot.addItemStack(recipe.getRepairedHelmet());
            outputSlot.setBackground(slot, -1, -1); // Add consistent slot background
        }
    }

    @Override
    public void draw(@NotNull HelmetRepairRecipe recipe, @NotNull IRecipeSlotsView recipeSlots, @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The background goes first; the static arrow and then its animated fill are drawn on top
        // of it.
        background.draw(guiGraphics, 0, 0);

        // Draw the animated arrow between input and output slots
        int arrowX = 61;
        // Centres the arrow vertically; for example, a 17 pixel high arrow gives (54 - 17) / 2 =
        // 18.
        int arrowY = (HEIGHT - arrow.getHeight()) / 2;
        arrow.draw(guiGraphics, arrowX, arrowY);
        arrowAnimated.draw(guiGraphics, arrowX, arrowY);
    }

    @Override
    public ResourceLocation getRegistryName(@NotNull HelmetRepairRecipe recipe) {
        // JEI tells recipes apart by this id, so repair recipes should not share one.
        return recipe.getId();
    }
}
