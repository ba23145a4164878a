/*
 * Crafts the digger helmet repair and upgrade recipes on a CraftingMenu and checks both the result
 * and what each craft leaves in the grid. stack builds items by registry id, key maps pattern
 * letters to stacks, and craft lays out nine cells, reads the result, shift-clicks it and records
 * the leftovers in the shared grid array. Results are compared through id, so damage is part of
 * every expected string. start must run first: it launches Forge, builds the shared level and
 * registers the tagged screwdriver.
 */
package dev.thomas.diggerhelmet.common.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.*;
import standin.forge.ForgeLauncher;

/** The shipped repair and upgrade recipes, crafted on a crafting table. */
class HelmetCraftingTest {
    static final String BASE = "diggerhelmet:digger_helmet", COPPER = "diggerhelmet:copper_digger_helmet", INGOT = "tfc:metal/ingot/copper",
        HAMMER = "tfc:metal/hammer/copper", SHEARS = "tfc:metal/shears/copper", LEATHER = "minecraft:leather", AIR = "minecraft:air:0";
    static final MinecraftServer SERVER = new MinecraftServer();
    static final Item SCREWDRIVER = new Item(new Item.Properties().m_41503_(64));
    /**
     * Every craft call overwrites this, so it only holds the leftovers of the latest craft and
     * must be read before the next one.
     */
    static final String[] grid = new String[9];
    static ServerLevel level;

    @BeforeAll
    static void start() {
        ForgeLauncher.start();
        level = new ServerLevel(SERVER, 0);
        // screwdrivers come from another mod
        BuiltInRegistries.ITEM.register(ResourceLocation.parse("test:screwdriver"), SCREWDRIVER);
        BuiltInRegistries.ITEM.addToTag(ItemTags.create(ResourceLocation.parse("forge:tools/screwdrivers")), SCREWDRIVER);
    }

    static ItemStack stack(String id, int damage) {
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
        if (damage > 0) s.m_41721_(damage);
        return s;
    }

    static String id(ItemStack s) { return BuiltInRegistries.ITEM.getKey(s.m_41720_()) + ":" + s.m_41773_(); }

    /** Lays 9 cells out on a crafting table, shift-clicks the result out; what stays goes to `grid`. */
    static ItemStack craft(ServerLevel in, Map<Character, ItemStack> key, String rows) {
        ServerPlayer player = new ServerPlayer(SERVER, in);
        CraftingMenu menu = new CraftingMenu(0, player.m_150109_());
        // Cell i of rows goes to slot 1+i because slot 0 is the result. A space leaves the cell
        // empty, a letter missing from the key throws NullPointerException, and rows shorter than
        // nine characters throw on charAt.
        for (int i = 0; i < 9; i++) if (rows.charAt(i) != ' ') menu.m_38853_(1 + i).m_5852_(key.get(rows.charAt(i)).m_41777_());
        // Read before the shift-click, so the returned stack is the match on the full grid rather
        // than what remains once the inputs are used.
        ItemStack result = menu.m_38853_(0).m_7993_().m_41777_();
        menu.m_7648_(player, 0);
        for (int i = 0; i < 9; i++) grid[i] = id(menu.m_38853_(1 + i).m_7993_());
        return result;
    }

    static Map<Character, ItemStack> key(String helmet, int damage, String material, String tool) {
        return Map.of('H', stack(helmet, damage), 'R', stack(material, 0), 'T', stack(tool, 3), 'C', stack("tfc:candle", 0));
    }

    @Test
    void repairRestoresThreeQuartersAndReturnsTheHammerDamaged() {
        // "    C RHT" puts the candle in the centre and material, helmet and tool along the bottom
        // row; the copper helmet at damage 140 must come out at 140 - 112 = 28.
        assertEquals(COPPER + ":" + (140 - 112), id(craft(level, key(COPPER, 140, INGOT, HAMMER), "    C RHT")));
        assertEquals(Collections.nCopies(8, AIR), List.of(grid).subList(0, 8));
        // Only the hammer remains, worn from the 3 that key gave it to 4.
        assertEquals(HAMMER + ":4", grid[8]);
    }

    @Test
    void repairRules() {
        // The same shape shifted up a row still matches, which is why the shears land in cell 5. A
        // broken helmet repairs into the base helmet at 130 - 97 = 33.
        assertEquals(BASE + ":" + (130 - 97), id(craft(level, key("diggerhelmet:broken_digger_helmet", 0, LEATHER, SHEARS), " C RHT   ")));
        assertEquals(SHEARS + ":4", grid[5]);
        // wrong material, wrong or missing tool, an extra item
        for (String[] k : new String[][] {{INGOT, SHEARS, "    C RHT"}, {LEATHER, HAMMER, "    C RHT"}, {LEATHER, SHEARS, "    C RH "}, {LEATHER, SHEARS, "C   C RHT"}})
            assertTrue(craft(level, key(BASE, 50, k[0], k[1]), k[2]).m_41619_(), String.join(",", k));

        // a recipe without pattern: the legacy layout (a vanilla candle counts too)
        ServerLevel legacy = new ServerLevel(SERVER, 0);
        (legacy.recipeManager = new RecipeManager()).load(Map.of(ResourceLocation.parse("t:legacy"), JsonParser.parseString("{\"type\":\"diggerhelmet:helmet_repair\",\"repairPercentage\":0.5}")));
        var k = Map.of('H', stack(COPPER, 140), 'M', stack(INGOT, 0), 'T', stack(HAMMER, 0), 'C', new ItemStack(Items.f_151065_), 'S', stack(SHEARS, 0));
        // With repairPercentage 0.5 the same copper helmet only drops to 140 - 75 = 65, and shears
        // in the tool cell match nothing.
        assertEquals(COPPER + ":" + (140 - 75), id(craft(legacy, k, "    C MHT")));
        assertTrue(craft(legacy, k, "    C MHS").m_41619_());

        // ragged rows, or a symbol the key lacks: refused at load, naming the recipe
        RecipeManager manager = new RecipeManager();
        String pre = "{\"type\":\"diggerhelmet:helmet_repair\",\"key\":{\"H\":{\"item\":\"" + BASE + "\"}},\"pattern\":";
        manager.load(Map.of(ResourceLocation.parse("t:ragged"), JsonParser.parseString(pre + "[\"H \",\"H\"]}"), ResourceLocation.parse("t:unkeyed"), JsonParser.parseString(pre + "[\"HX\"]}")));
        // Both recipes must fail to load. ragged has rows of length 2 and 1, and unkeyed uses X,
        // which its key lacks; each message must contain its own recipe id.
        assertEquals(2, manager.errors.size());
        manager.errors.forEach((id, message) -> assertTrue(message.contains(id.toString()), message));
    }

    @Test
    void upgradeGivesTheMetalHelmetWithTheBaseNbtAndWear() {
        ItemStack base = stack(BASE, 65);
        base.m_41784_().m_128359_("Owner", "kept");
        var k = Map.of('S', new ItemStack(SCREWDRIVER), 'B', base, 'M', stack(HAMMER, 0), 'T', stack("tfc:metal/helmet/copper", 0), 'U', stack("tfc:metal/helmet/steel", 0));
        // "   SBM T " puts screwdriver, base helmet and hammer across the middle row, with the TFC
        // copper helmet under the base; the base at damage 65 yields a copper digger helmet at 75.
        ItemStack out = craft(level, k, "   SBM T ");
        assertEquals(COPPER + ":75", id(out));
        assertEquals("kept", out.m_41783_().m_128461_("Owner"));
        // Screwdriver and hammer stay in their cells at damage 1, while the base and TFC helmet
        // cells are emptied.
        assertEquals(List.of("test:screwdriver:1", AIR, HAMMER + ":1", AIR), List.of(grid[3], grid[4], grid[5], grid[7]));
        // the metal comes from the TFC helmet; wrong layouts match nothing
        assertEquals("diggerhelmet:steel_digger_helmet:220", id(craft(level, k, "   SBM U ")));
        // Swapping screwdriver and hammer, moving the layout up a row, or moving the TFC helmet
        // one cell left must each give no result.
        for (String wrong : new String[] {"   MBS T ", "SBM T    ", "   SBMT  "}) assertTrue(craft(level, k, wrong).m_41619_(), wrong);
    }
}
