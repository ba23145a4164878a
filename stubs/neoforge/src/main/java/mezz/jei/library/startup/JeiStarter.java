// Stand-in for JEI's start-up.
package mezz.jei.library.startup;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import standin.neoforge.NeoForgeLauncher;

public final class JeiStarter implements IRecipeCategoryRegistration, IRecipeRegistration {
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    public static JeiStarter start() throws ReflectiveOperationException {
        JeiStarter jei = new JeiStarter();
        List<IModPlugin> plugins = new ArrayList<>();
        for (String name : NeoForgeLauncher.annotated.getOrDefault("Lmezz/jei/api/JeiPlugin;", List.of()))
            plugins.add((IModPlugin) Class.forName(name).getDeclaredConstructor().newInstance());
        // In this stub only the category and recipe hooks run, in that order, unlike JEI's
        // start-up, which calls many more plugin hooks.
        plugins.forEach(p -> p.registerCategories(jei));
        plugins.forEach(p -> p.registerRecipes(jei));
        return jei;
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) { for (IRecipeCategory<?> c : added) categories.put(c.getRecipeType(), c); }

    public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, k -> new ArrayList<>()).addAll(list); }
}
