// Stand-in for JEI's plugin registrations.
package mezz.jei.library.load;

import java.util.*;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import mezz.jei.library.helpers.GuiHelper;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

/**
 * One object serves all four phases and just stores what it gets; JEI has a separate registration
 * per phase.
 */
public class Registrations implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IRecipeTransferRegistration {
    public final GuiHelper guiHelper = new GuiHelper();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<Transfer> transfers = new ArrayList<>();

    @Override public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) { categories.addAll(List.of(recipeCategories)); }

    @Override public IJeiHelpers getJeiHelpers() { return () -> guiHelper; }

    @Override public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) { recipes.computeIfAbsent(recipeType, k -> new ArrayList<>()).addAll(list); }

    @Override public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, k -> new ArrayList<>()).add(ingredient);
    }

    @Override public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> containerClass, MenuType<C> menuType, RecipeType<R> recipeType,
                                                                                         int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
        // Only stores the arguments; JEI builds a transfer handler from them.
        transfers.add(new Transfer(containerClass, menuType, recipeType, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
    }

    public record Transfer(Class<?> containerClass, MenuType<?> menuType, RecipeType<?> recipeType,
                           int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {}
}
