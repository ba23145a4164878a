// Stand-in for EMI's registry.
package dev.emi.emi.registry;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.*;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.EmiIngredient;
import java.util.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.crafting.RecipeManager;

public class EmiRegistryImpl implements EmiRegistry {
    private final RecipeManager recipeManager;
    public final List<EmiRecipeCategory> categories = new ArrayList<>();
    public final Map<EmiRecipeCategory, List<EmiIngredient>> workstations = new LinkedHashMap<>();
    public final Map<MenuType<?>, List<EmiRecipeHandler<?>>> handlers = new LinkedHashMap<>();
    public final List<EmiRecipe> recipes = new ArrayList<>();

    public EmiRegistryImpl(RecipeManager recipeManager) { this.recipeManager = recipeManager; }

    @Override public RecipeManager getRecipeManager() { return recipeManager; }

    @Override public void addCategory(EmiRecipeCategory category) { categories.add(category); }

    @Override public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) { workstations.computeIfAbsent(category, k -> new ArrayList<>()).add(workstation); }

    @Override public void addRecipe(EmiRecipe recipe) { recipes.add(recipe); }

    @Override public <T extends AbstractContainerMenu> void addRecipeHandler(MenuType<T> type, EmiRecipeHandler<T> handler) { handlers.computeIfAbsent(type, k -> new ArrayList<>()).add(handler); }
}
