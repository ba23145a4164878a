/*
 * Calls each integration plugin's hooks and checks what it registers. The JEI and EMI tests
 * replace the level of the shared client MC (f_91073_), and reset restores it after the class. The
 * JEI test also picks that level's recipe manager. The helpers id, item, slots and layout turn
 * stacks, EMI widgets and JEI slots into space-separated tokens such as "copper_digger_helmet:37",
 * so a whole grid and its result compare as one string. The KubeJS test builds a recipe from a
 * script and reads it back through the registered serializer.
 */
package dev.thomas.diggerhelmet.integration;

import static org.junit.jupiter.api.Assertions.*;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.registry.EmiRegistryImpl;
import dev.emi.emi.screen.WidgetGroup;
import dev.latvian.mods.kubejs.KubeJSPlugins;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.schema.*;
import dev.thomas.diggerhelmet.common.recipe.HelmetRepairRecipe;
import dev.thomas.diggerhelmet.integration.emi.*;
import dev.thomas.diggerhelmet.integration.jei.*;
import dev.thomas.diggerhelmet.integration.kubejs.*;
import java.util.*;
import java.util.stream.Collectors;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.gui.RecipeLayoutBuilder;
import mezz.jei.library.load.Registrations;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.*;
import standin.forge.ForgeLauncher;

/** The JEI, EMI and KubeJS plugins, called as those mods call them. */
class IntegrationPluginsTest {
    /**
     * The one client shared by all tests. The JEI plugin reads recipes through its level, as the
     * ids that change with the chosen manager in the JEI test show.
     */
    static final Minecraft MC = Minecraft.m_91087_();
    static ClientLevel before;

    @BeforeAll
    static void start() { ForgeLauncher.start(); before = MC.f_91073_; }

    @AfterAll
    static void reset() { MC.f_91073_ = before; }

    /**
     * An empty stack prints as "-". Otherwise the token is the registry path without its
     * namespace, then a colon and the damage value; a copper helmet at damage 37 gives
     * "copper_digger_helmet:37".
     */
    static String id(ItemStack s) { return s.m_41619_() ? "-" : BuiltInRegistries.ITEM.getKey(s.m_41720_()).m_135815_() + ":" + s.m_41773_(); }

    /**
     * Unwraps a SlotWidget to its stack, recursively, and an EmiIngredient to its first stack
     * only, so a tag slot shows one item. Any other object must already be an ItemStack or the
     * cast throws.
     */
    static ItemStack item(Object i) { return i instanceof SlotWidget w ? item(w.stack) : i instanceof EmiIngredient e ? e.getEmiStacks().get(0).getItemStack() : (ItemStack) i; }

    static String slots(List<?> l) { return l.stream().map(i -> id(item(i))).collect(Collectors.joining(" ")); }

    /**
     * Slots are read in the order the category added them. A slot with no ingredients becomes an
     * empty stack and prints "-", and only the first ingredient of each slot is shown.
     */
    static String layout(RecipeLayoutBuilder b) { return slots(b.slots.stream().map(s -> s.ingredients.isEmpty() ? ItemStack.f_41583_ : s.ingredients.get(0)).toList()); }

    @Test
    void jeiPluginAddsCategoriesEntriesCatalystTransferAndLayouts() {
        assertTrue(DiggerHelmetJEIPlugin.class.isAnnotationPresent(JeiPlugin.class));
        // the shipped recipes, then none (the plugin's built-in defaults): the same entries
        for (RecipeManager recipes : List.of(MinecraftServer.RECIPES, new RecipeManager())) {
            (MC.f_91073_ = new ClientLevel()).recipeManager = recipes;
            var plugin = new DiggerHelmetJEIPlugin();
            var r = new Registrations();
            // Categories are registered first, so the recipe, catalyst and transfer calls that
            // follow refer to types already declared.
            plugin.registerCategories(r);
            plugin.registerRecipes(r);
            plugin.registerRecipeCatalysts(r);
            plugin.registerRecipeTransferHandlers(r);
            var types = List.of(HelmetRepairCategory.RECIPE_TYPE, HelmetUpgradeCategory.RECIPE_TYPE);
            assertEquals(types, r.categories.stream().map(c -> c.getRecipeType()).toList());
            for (var type : types) {
                assertEquals(Items.f_41960_, r.catalysts.get(type).get(0).m_41720_());
                // The numbers follow JEI's start/count order: 9 recipe slots from index 1 and 36
                // inventory slots from index 10, which matches EMI's crafting slots 1 to 9 below.
                assertTrue(r.transfers.contains(new Registrations.Transfer(CraftingMenu.class, MenuType.f_39968_, type, 1, 9, 10, 36)));
            }

            // three damage levels per helmet, one entry per broken helmet
            var repairs = r.recipes.get(types.get(0)).stream().map(dev.thomas.diggerhelmet.integration.jei.HelmetRepairRecipe.class::cast).toList();
            // Each helmet type maps to its entries' "damaged repaired" strings, in registration
            // order.
            var perHelmet = repairs.stream().collect(Collectors.groupingBy(e -> e.getHelmetType(), Collectors.mapping(e -> slots(List.of(e.getDamagedHelmet(), e.getRepairedHelmet())), Collectors.toList())));
            assertEquals(20, perHelmet.size());
            // Broken helmets have one entry and all others three. Only the first string of each
            // group decides which count is expected.
            perHelmet.values().forEach(l -> assertEquals(l.get(0).startsWith("broken_") ? 1 : 3, l.size(), l.toString()));
            // Copper's three entries start at damage 37, 75 and 112 and each repairs to 0. The
            // comparison also checks this order.
            assertTrue(perHelmet.containsValue(List.of("copper_digger_helmet:37 copper_digger_helmet:0", "copper_digger_helmet:75 copper_digger_helmet:0", "copper_digger_helmet:112 copper_digger_helmet:0")));

            // each category lays out a 3x3 grid and the result
            var copper = repairs.stream().filter(e -> id(e.getDamagedHelmet()).equals("copper_digger_helmet:37")).findFirst().orElseThrow();
            // The id shows the source of the entry: the shipped data recipe, or the plugin's own
            // jei_repair_ default when the manager is empty.
            assertEquals(recipes == MinecraftServer.RECIPES ? "repair_copper_digger_helmet_var_0" : "jei_repair_copper_var_0", copper.getId().m_135815_());
            RecipeLayoutBuilder b = new RecipeLayoutBuilder();
            ((HelmetRepairCategory) r.categories.get(0)).setRecipe(b, copper, null);
            // Rows read left to right: empty, candle, empty; then copper ingot, the helmet at 37,
            // copper hammer; then an empty row; last comes the result at damage 0.
            assertEquals("- candle:0 - metal/ingot/copper:0 copper_digger_helmet:37 metal/hammer/copper:0 - - - copper_digger_helmet:0", layout(b));
            List<Object> upgrades = r.recipes.get(types.get(1));
            assertEquals(9, upgrades.size());
            ((HelmetUpgradeCategory) r.categories.get(1)).setRecipe(b = new RecipeLayoutBuilder(), (HelmetUpgradeRecipe) upgrades.get(7), null);
            // The back-reference \1 ties the result to the metal of the helmet in the bottom row.
            // \S+ accepts any item in the middle-left slot.
            assertTrue(layout(b).matches("- - - \\S+ digger_helmet:0 metal/hammer/copper:0 - metal/helmet/(\\w+):0 - \\1_digger_helmet:0"), layout(b));
        }
    }

    @Test
    void emiPluginAddsCategoriesWorkstationsRecipesHandlerAndWidgets() {
        assertTrue(DiggerHelmetEmiPlugin.class.isAnnotationPresent(EmiEntrypoint.class));
        MC.f_91073_ = new ClientLevel();
        EmiRegistryImpl registry = new EmiRegistryImpl(MinecraftServer.RECIPES);
        new DiggerHelmetEmiPlugin().register(registry);
        assertEquals(List.of(DiggerHelmetEmiPlugin.HELMET_REPAIR, DiggerHelmetEmiPlugin.HELMET_UPGRADE), registry.categories);
        registry.categories.forEach(c -> assertEquals("crafting_table:0", slots(registry.workstations.get(c))));
        // EMI gets one repair recipe per helmet type (20), where JEI lists three damage levels for
        // each, plus the same nine upgrades.
        assertEquals(20, registry.recipes.stream().filter(HelmetRepairEmiRecipe.class::isInstance).count());
        assertEquals(9, registry.recipes.stream().filter(HelmetUpgradeEmiRecipe.class::isInstance).count());

        var handler = (DiggerHelmetCraftingRecipeHandler) registry.handlers.get(MenuType.f_39968_).get(0);
        CraftingMenu menu = new CraftingMenu(0, new ServerPlayer(new MinecraftServer(), new ServerLevel(new MinecraftServer(), 0)).m_150109_());
        // The handler must return exactly slots 1 to 9 of the menu, the 3x3 grid, in order.
        assertEquals(menu.f_38839_.subList(1, 10), handler.getCraftingSlots(menu));
        assertTrue(registry.recipes.stream().allMatch(handler::supportsRecipe));

        // the grid (a repair shows its items worn) and the output
        Map<String, String> widgets = new HashMap<>();
        // Each recipe's widgets go into a fresh group, and only the slot widgets are kept, keyed
        // by the id path. A second recipe with the same path would replace the first.
        registry.recipes.forEach(recipe -> { WidgetGroup g = new WidgetGroup(); recipe.addWidgets(g); widgets.put(recipe.getId().m_135815_(), slots(g.widgets.stream().filter(SlotWidget.class::isInstance).toList())); });
        // The grid holds a helmet worn to 112 and the result shows 37, so one repair removes 112 -
        // 37 = 75 damage. The hammer is shown at damage 374.
        assertEquals("- candle:0 - metal/ingot/copper:0 copper_digger_helmet:112 metal/hammer/copper:374 copper_digger_helmet:37", widgets.get("repair_copper_digger_helmet"));
        // A broken helmet takes shears instead of a hammer and comes out as a plain digger_helmet
        // at damage 33.
        assertTrue(widgets.get("repair_broken_digger_helmet").endsWith("broken_digger_helmet:1 metal/shears/copper:374 digger_helmet:33"));
        assertTrue(widgets.get("upgrade_bronze_digger_helmet").matches("- - - \\S+ digger_helmet:0 metal/hammer/copper:0 - metal/helmet/bronze:0 - bronze_digger_helmet:0"));
    }

    @Test
    void kubeJSPluginRegistersTheRepairSchemaWhoseRecipesCarryTheRepairPercentage() {
        RegisterRecipeSchemasEvent event = new RegisterRecipeSchemasEvent();
        KubeJSPlugins.forEachPlugin(p -> p.registerRecipeSchemas(event));
        ResourceLocation type = ResourceLocation.parse("diggerhelmet:helmet_repair");
        assertEquals(List.of(type), List.copyOf(event.schemas.keySet()));
        RecipeSchema schema = event.schemas.get(type);
        assertEquals("repairPercentage", schema.keys[0].name);
        assertTrue(schema.keys[0].optional);
        assertSame(NumberComponent.FLOAT, schema.keys[0].component);

        var script = ((HelmetRepairRecipeJS) schema.factory.get()).pattern("RH").key("H", "diggerhelmet:digger_helmet").key("R", "#forge:leather");
        script.setValue(HelmetRepairRecipeSchema.REPAIR_PERCENTAGE, 0.5f);
        // The serializer registered under the same type reads the JSON the script built, so the
        // schema and the serializer must agree on field names.
        var recipe = (HelmetRepairRecipe) BuiltInRegistries.RECIPE_SERIALIZER.get(type).m_6729_(ResourceLocation.parse("kubejs:a"), script.json);
        assertEquals(0.5f, recipe.getRepairPercentage());
        assertEquals(List.of("RH"), recipe.getPattern());
        assertEquals(Set.of('H', 'R'), recipe.getKey().keySet());
    }
}
