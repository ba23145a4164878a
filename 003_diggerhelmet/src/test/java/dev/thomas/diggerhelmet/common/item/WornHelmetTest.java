/*
 * Tests the digger helmet worn by a server player: equipping by use, the module menu and screen,
 * the auto drinker taking water from a jug, the mining speed module, config values, breaking into
 * broken variants, per-metal stats and damage resistance, TFC Ambiental linings and Curios
 * support. Most checks build a fresh server, level and player through player(). A helmet with a
 * module is made by placing the module into a slot of a DiggerHelmetContainer opened on that
 * helmet stack. start() runs once for the class and makes water drinkable if nothing has
 * registered it yet.
 */
package dev.thomas.diggerhelmet.common.item;

import static dev.thomas.diggerhelmet.common.init.registries.ModItems.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static org.junit.jupiter.api.Assertions.*;

import com.lumintorious.tfcambiental.item.material.TemperatureAlteringMaterial;
import com.lumintorious.tfcambiental.modifier.TempModifier;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.thomas.diggerhelmet.common.init.registries.ModTags;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import net.dries007.tfc.common.TFCArmorMaterials;
import net.dries007.tfc.common.capabilities.Capabilities;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import standin.forge.ForgeLauncher;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.client.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/** The helmet worn. */
class WornHelmetTest {
    /**
     * A plain copper armor helmet built here rather than taken from ModItems, used as a non-digger
     * item in the head slot.
     */
    static final Item COPPER_HELMET = new ArmorItem(TFCArmorMaterials.COPPER, ArmorItem.Type.HELMET, new Item.Properties());
    // A TFC-style water jug keeping its millibuckets in its tag.
    static final Item JUG = new Item(new Item.Properties()) {
        // Each jug stack gets its own handler over that stack, so getFluidInTank and drain both
        // read and write its mb value; drain takes min(max, mb) and writes back what remains.
        public ICapabilityProvider initCapabilities(ItemStack s, CompoundTag nbt) {
            IFluidHandlerItem h = new IFluidHandlerItem() {
                public FluidStack getFluidInTank(int t) { return new FluidStack(Fluids.f_76193_, mb(s)); }
                public FluidStack drain(int max, FluidAction a) {
                    int n = Math.min(max, mb(s));
                    s.m_41783_().m_128405_("mb", mb(s) - n);
                    return new FluidStack(Fluids.f_76193_, n);
                }
                public ItemStack getContainer() { return s; }
            };
            // Capabilities.FLUID_ITEM.orEmpty hands out the handler only for that capability and
            // an empty optional for any other.
            return new ICapabilityProvider() { public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) { return Capabilities.FLUID_ITEM.orEmpty(c, LazyOptional.of(() -> h)); } };
        }
    };

    @BeforeAll
    static void start() {
        ForgeLauncher.start();
        // The null check keeps water from being registered a second time.
        if (Drinkable.get(Fluids.f_76193_) == null) Drinkable.register(Fluids.f_76193_, new Drinkable(10, false));
    }

    /**
     * Each call makes a new server and level, so tests share no entities, game time or curios; the
     * player is added to its level because tick() below only ticks the level.
     */
    static ServerPlayer player() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, 0);
        ServerPlayer p = new ServerPlayer(server, level);
        level.m_7967_(p);
        return p;
    }

    static void tick(ServerPlayer p, int n) { for (int i = 0; i < n; i++) p.m_9236_().tick(); }

    /**
     * Places held in the main hand, calls its item's m_7203_ and unwraps the holder's result with
     * m_19089_, so it can be compared with CONSUME or FAIL.
     */
    static InteractionResult use(ServerPlayer p, ItemStack held) {
        p.m_21008_(InteractionHand.MAIN_HAND, held);
        return held.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).m_19089_();
    }

    /**
     * Optional.get is called on both lookups, so this throws if the player has no Curios inventory
     * or no head slot.
     */
    static IDynamicStackHandler curios(ServerPlayer p) { return CuriosApi.getCuriosInventory(p).resolve().get().getStacksHandler("head").get().getStacks(); }

    static Item head(ServerPlayer p) { return p.m_6844_(HEAD).m_41720_(); }

    static void curio(ServerPlayer p, ItemStack s) { curios(p).setStackInSlot(0, s); }

    static SlotContext slot(ServerPlayer p, String id) { return new SlotContext(id, p, 0, false, true); }

    /**
     * Slot 0 takes the auto drinker, slot 1 the mining speed module and slot 2 a lining, as
     * moduleMenuAndScreen checks; the container sits on a throwaway player's inventory and serves
     * only to write the module into h.
     */
    static ItemStack helmet(Supplier<? extends Item> module, int slot) {
        ItemStack h = st(DIGGER_HELMET);
        if (module != null) new DiggerHelmetContainer(0, player().m_150109_(), h).m_38853_(slot).m_5852_(st(module));
        return h;
    }

    static ItemStack st(Supplier<? extends Item> item) { return new ItemStack(item.get()); }

    /**
     * The stack must already carry a tag, as m_41783_ is read without a check.
     */
    static int tag(ItemStack s, String key) { return s.m_41783_().m_128451_(key); }

    static int mb(ItemStack jug) { return tag(jug, "mb"); }

    /**
     * Registers a new damage type under a unique id on each call and adds it to tag when one is
     * given; m_21153_(20) runs before the hit, so 20 minus m_21223_ afterwards is what this hit
     * alone took.
     */
    static float hit(ServerPlayer p, TagKey<DamageType> tag, float amount) {
        String id = "t" + System.nanoTime();
        DamageType t = BuiltInRegistries.DAMAGE_TYPE.register(new ResourceLocation("test", id), new DamageType(id));
        if (tag != null) BuiltInRegistries.DAMAGE_TYPE.addToTag(tag, t);
        p.m_21153_(20);
        p.m_6469_(new DamageSource(BuiltInRegistries.DAMAGE_TYPE.wrapAsHolder(t)), amount);
        return 20 - p.m_21223_();
    }

    @Test
    void wearing() {
        ServerPlayer p = player();
        ItemStack helmet = helmet(AUTO_DRINKER, 0), other = st(COPPER_DIGGER_HELMET), copper = new ItemStack(COPPER_HELMET);
        // A cooldown of 5 makes each countdown step visible as the helmet moves between slots.
        helmet.m_41783_().m_128405_("cooldown", 5);
        assertEquals(CONSUME, use(p, helmet));
        assertTrue(p.m_21205_().m_41619_() && head(p) == DIGGER_HELMET.get());
        ItemStack worn = p.m_6844_(HEAD);
        // Two ticks, one on the head and one in inventory slot 3, leave 4, so only one of them
        // counted down; in the curio head slot the next tick brings it to 3.
        tick(p, 1);
        p.m_8061_(HEAD, ItemStack.f_41583_);
        p.m_150109_().m_6836_(3, worn);
        tick(p, 1);
        assertEquals(4, tag(worn, "cooldown"));
        curio(p, worn);
        tick(p, 1);
        assertEquals(3, tag(worn, "cooldown"));

        // With a broken helmet in the curio head slot, using another digger helmet fails and
        // canEquip is false for the head; a broken helmet in the armor head slot also makes use
        // fail.
        curio(p, st(BROKEN_DIGGER_HELMET));
        assertTrue(use(p, other) == FAIL && !other.m_41720_().canEquip(other, HEAD, p));
        curio(p, ItemStack.f_41583_);
        p.m_8061_(HEAD, st(BROKEN_COPPER_DIGGER_HELMET));
        assertEquals(FAIL, use(p, other));
        // Over a plain copper helmet, use swaps them: the digger helmet goes on and the very same
        // copper stack returns to the main hand.
        p.m_8061_(HEAD, copper);
        use(p, other);
        assertTrue(head(p) == COPPER_DIGGER_HELMET.get() && p.m_21205_() == copper);
        // Once the copper helmet carries binding curse, neither a digger helmet nor a broken one
        // can replace it and the copper helmet stays on.
        CompoundTag curse = new CompoundTag();
        curse.m_128359_("id", "minecraft:binding_curse");
        curse.m_128405_("lvl", 1);
        ListTag curses = new ListTag();
        curses.add(curse);
        copper.m_41784_().m_128365_("Enchantments", curses);
        p.m_8061_(HEAD, copper);
        assertTrue(use(p, st(COPPER_DIGGER_HELMET)) == FAIL && use(p, st(BROKEN_DIGGER_HELMET)) == FAIL && p.m_6844_(HEAD) == copper);
    }

    @Test
    void moduleMenuAndScreen() {
        ServerPlayer p = player();
        Minecraft mc = Minecraft.m_91087_();
        // The client player is needed to draw the screen; the finally block clears it and f_91080_
        // again.
        mc.f_91074_ = new LocalPlayer(new ClientLevel());
        try {
            ItemStack helmet = st(DIGGER_HELMET);
            p.m_20260_(true);
            use(p, helmet);
            var menu = (DiggerHelmetContainer) p.f_36096_;
            Slot drink = menu.m_38853_(0), speed = menu.m_38853_(1), lining = menu.m_38853_(2);
            // Each slot accepts only its own kind of module and rejects the others.
            assertTrue(drink.m_5857_(st(AUTO_DRINKER)) && speed.m_5857_(st(MINING_SPEED_MODIFIER)) && lining.m_5857_(st(SILK_LINING)));
            assertFalse(drink.m_5857_(st(MINING_SPEED_MODIFIER)) || speed.m_5857_(st(AUTO_DRINKER)) || lining.m_5857_(st(AUTO_DRINKER)));
            // With tfcambiental missing from the mod list the lining slot refuses wool; the mod is
            // put back in finally.
            ModList.get().loaded.remove("tfcambiental");
            try { assertFalse(lining.m_5857_(st(WOOL_LINING))); } finally { ModList.get().loaded.add("tfcambiental"); }
            // m_7648_ on menu index 3 takes the speed module out of inventory slot 9, and
            // hasSpeedModifier below shows it reached the helmet.
            p.m_150109_().m_6836_(9, st(MINING_SPEED_MODIFIER));
            menu.m_7648_(p, 3);
            assertTrue(p.m_150109_().m_8020_(9).m_41619_());
            lining.m_5852_(st(WOOL_LINING));
            assertTrue(DiggerHelmetItem.hasSpeedModifier(helmet) && "wool".equals(DiggerHelmetItem.getLiningType(helmet)));

            // Using the helmet again opens a new container that reads the wool lining back from
            // the helmet stack.
            use(p, helmet);
            assertSame(WOOL_LINING.get(), ((DiggerHelmetContainer) p.f_36096_).m_38853_(2).m_7993_().m_41720_());
            GuiGraphics g = new GuiGraphics();
            // With the mouse at 212, 57 the draw calls include the single-slot background at 125,
            // 37 and the speed module at 205, 72, and the last call is the slot info tooltip: a
            // title, a blank line and one line per slot.
            mc.f_91080_.m_88315_(g, 212, 57, 0);
            assertTrue(g.calls.containsAll(List.of("blit diggerhelmet:textures/gui/single_slot.png 125 37 0 0 176 166", "item 1 diggerhelmet:mining_speed_modifier 205 72")));
            assertEquals("tooltip 212 57 | gui.diggerhelmet.slot_info.title |  | gui.diggerhelmet.slot_info.left_slot | gui.diggerhelmet.slot_info.center_slot | gui.diggerhelmet.slot_info.right_slot",
                g.calls.get(g.calls.size() - 1));
        } finally {
            mc.f_91074_ = null;
            mc.f_91080_ = null;
        }
    }

    /**
     * Builds a thirsty player: game time 100, TFC food data with thirst 50, the helmet on the head
     * and a jug of 200 mb in inventory slot 5.
     */
    static ServerPlayer drinker(ItemStack helmet, ItemStack jug) {
        ServerPlayer p = player();
        p.m_9236_().gameTime = 100;
        TFCFoodData.replaceFoodStats(p); // as TFC does when a player logs in
        ((TFCFoodData) p.m_36324_()).setThirst(50);
        p.m_8061_(HEAD, helmet);
        jug.m_41784_().m_128405_("mb", 200);
        p.m_150109_().m_6836_(5, jug);
        return p;
    }

    @Test
    void autoDrinker() {
        ItemStack helmet = helmet(AUTO_DRINKER, 0), jug = new ItemStack(JUG), jug2 = new ItemStack(JUG);
        ServerPlayer p = drinker(helmet, jug);
        TFCFoodData food = (TFCFoodData) p.m_36324_();
        tick(p, 1);
        // The first tick drinks once: 200 - 25 leaves 175 mb, the cooldown is set to 100 and
        // thirst rises from 50 to 60.
        assertEquals(List.of(175, 100, 60f), List.of(mb(jug), tag(helmet, "cooldown"), food.getThirst()));
        // No drink in the next 100 ticks; the following tick takes another 25, leaving 150.
        tick(p, 100);
        assertEquals(175, mb(jug));
        tick(p, 1);
        assertEquals(150, mb(jug));
        // After the cooldown is cleared, neither a tick with f_35937_ set nor a tick at thirst 100
        // drinks, so the jug stays at 150.
        helmet.m_41783_().m_128405_("cooldown", 0);
        p.m_150110_().f_35937_ = true;
        tick(p, 1);
        p.m_150110_().f_35937_ = false;
        food.setThirst(100);
        tick(p, 1);
        assertEquals(150, mb(jug));
        // A helmet without the auto drinker leaves a second full jug at 200.
        tick(drinker(st(DIGGER_HELMET), jug2), 1);
        assertEquals(200, mb(jug2));
    }

    /**
     * Makes a new tool whose m_8102_ always gives 6, adds it to the given tags, puts it in
     * inventory slot 0 and returns getDigSpeed at the origin; a result of 6 means the module added
     * nothing.
     */
    static float speed(ServerPlayer p, Block block, TagKey<Item>... tags) {
        Item tool = new Item(new Item.Properties()) {
            public float m_8102_(ItemStack s, BlockState b) { return 6; }
            public boolean m_8096_(BlockState b) { return true; }
        };
        for (TagKey<Item> t : tags) BuiltInRegistries.ITEM.addToTag(t, tool);
        p.m_150109_().m_6836_(0, new ItemStack(tool));
        return p.getDigSpeed(block.m_49966_(), BlockPos.f_121853_);
    }

    @Test
    void miningSpeed() {
        ServerPlayer p = player();
        Block stone = Blocks.f_50069_;
        p.m_8061_(HEAD, helmet(MINING_SPEED_MODIFIER, 1));
        // Stone with an f_271360_ tool gives 15 = 6 x 2.5 and with an f_271138_ tool 10.8 = 6 x
        // 1.8; a drill-tagged tool, an untagged tool and block f_50091_ all stay at 6.
        assertEquals(15f, speed(p, stone, ItemTags.f_271360_), 1e-4);
        assertEquals(10.8f, speed(p, stone, ItemTags.f_271138_), 1e-4);
        assertEquals(List.of(6f, 6f, 6f), List.of(speed(p, stone, ModTags.Items.FORGE_TOOLS_DRILLS, ItemTags.f_271360_), speed(p, stone), speed(p, Blocks.f_50091_, ItemTags.f_271360_)));
        // A helmet with no module gives no boost, and the module also works from the curio head
        // slot.
        p.m_8061_(HEAD, helmet(null, 1));
        assertEquals(6f, speed(p, stone, ItemTags.f_271360_));
        p.m_8061_(HEAD, ItemStack.f_41583_);
        curio(p, helmet(MINING_SPEED_MODIFIER, 1));
        assertEquals(15f, speed(p, stone, ItemTags.f_271360_), 1e-4);
    }

    @Test
    void configFile() throws Exception {
        // Writes a common config into a temp directory and points ForgeLauncher at it through a
        // system property; the finally block clears the property and reloads, so later tests get
        // default values again.
        Path dir = Files.createTempDirectory("config");
        Files.writeString(dir.resolve("diggerhelmet-common.toml"), "[\"AutoDrinker Settings\"]\ndrink_mb = 40\ndefault_cooldown = 30\n[\"MiningSpeedModifier Settings\"]\nshovel_multiplier = 2.0\n");
        System.setProperty("standin.configDir", dir.toString());
        try {
            ForgeLauncher.loadConfigs();
            ItemStack helmet = helmet(AUTO_DRINKER, 0), jug = new ItemStack(JUG);
            ServerPlayer p = drinker(helmet, jug);
            tick(p, 1);
            p.m_8061_(HEAD, helmet(MINING_SPEED_MODIFIER, 1));
            // drink_mb 40 leaves 200 - 40 = 160 mb, default_cooldown gives 30, shovel_multiplier
            // 2.0 gives 6 x 2 = 12 for an f_271138_ tool, and the f_271360_ result stays at 15.
            assertEquals(List.of(160, 30, 12f, 15f), List.of(mb(jug), tag(helmet, "cooldown"), speed(p, Blocks.f_50069_, ItemTags.f_271138_), speed(p, Blocks.f_50069_, ItemTags.f_271360_)));
        } finally {
            System.clearProperty("standin.configDir");
            ForgeLauncher.loadConfigs();
        }
    }

    @Test
    void breakingAndBrokenHelmets() {
        ServerPlayer p = player(), q = player();
        ItemStack helmet = helmet(MINING_SPEED_MODIFIER, 1), steel = st(STEEL_DIGGER_HELMET), curio = st(DIGGER_HELMET), iron = new ItemStack(Items.f_42416_);
        // The helmet is worn at damage 128: the first hit of 4 leaves it whole and sends no
        // message, and the second turns it into BROKEN_DIGGER_HELMET.
        helmet.m_41721_(128);
        p.m_8061_(HEAD, helmet);
        hit(p, null, 4);
        assertTrue(p.messages.isEmpty());
        hit(p, null, 4);
        ItemStack broken = p.m_6844_(HEAD);
        Item b = broken.m_41720_();
        assertSame(BROKEN_DIGGER_HELMET.get(), b);
        // The broken helmet keeps the same HelmetInventory compound, so its modules survive, and
        // the player receives one helmet_broken message.
        assertEquals(helmet.m_41783_().m_128469_("HelmetInventory"), broken.m_41783_().m_128469_("HelmetInventory"));
        assertEquals("message.diggerhelmet.helmet_broken", p.messages.get(0).getString());
        // A further hit of 8 and a tick leave the broken helmet at damage 1 and count 1 with
        // m_21230_ at 0; it is not damageable, enchantable or repairable, and m_6832_ with the
        // iron stack is false.
        hit(p, null, 8);
        tick(p, 1);
        assertEquals(List.of(1, 1, 0), List.of(broken.m_41773_(), broken.m_41613_(), p.m_21230_()));
        assertFalse(broken.m_41763_() || b.m_8120_(broken) || b.isBookEnchantable(broken, iron) || b.isRepairable(broken) || b.m_6832_(broken, iron));
        // The tooltip is the name, the broken note, the repair hint, a blank line and the head
        // modifiers heading.
        assertEquals("[item.diggerhelmet.broken_digger_helmet, item.diggerhelmet.broken_helmet.tooltip, item.diggerhelmet.broken_helmet.repair_info, , item.modifiers.head]", str(broken.m_41651_(p, () -> false)));
        assertTrue(((ICurioItem) b).canEquip(slot(p, "head"), broken));
        // A steel helmet at damage 439 breaks on one hit of 4 into its own broken steel variant.
        steel.m_41721_(439);
        p.m_8061_(HEAD, steel);
        hit(p, null, 4);
        assertSame(BROKEN_STEEL_DIGGER_HELMET.get(), head(p));

        // On the second player the head slot ends up empty after these hits, and a broken helmet
        // can still be put on by use.
        q.m_8061_(HEAD, st(DIGGER_HELMET));
        hit(q, null, 0);
        q.m_8061_(HEAD, ItemStack.f_41583_);
        hit(q, null, 1);
        assertTrue(q.m_6844_(HEAD).m_41619_());
        assertEquals(CONSUME, use(q, st(BROKEN_DIGGER_HELMET)));
        assertSame(BROKEN_DIGGER_HELMET.get(), head(q));
        // As a curio the helmet takes damage too: hits of 10 and 1 leave damage 3, and at damage
        // 128 a hit of 10 turns the curio into the broken helmet and sends q its only message.
        curio(q, curio);
        hit(q, null, 10);
        hit(q, null, 1);
        assertEquals(3, curio.m_41773_());
        curio.m_41721_(128);
        hit(q, null, 10);
        assertTrue(curios(q).getStackInSlot(0).m_41720_() == BROKEN_DIGGER_HELMET.get() && q.messages.size() == 1);
    }

    @Test
    void metalHelmets() {
        // Each MetalType's <metal>_digger_helmet must take its max damage, defense and TFC
        // material values from that MetalType.
        for (MetalType metal : MetalType.values()) {
            var item = (TFCMetalDiggerHelmetItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("diggerhelmet", metal.getSerializedName() + "_digger_helmet"));
            assertEquals(List.of(metal.getHelmetDurability(), metal.getHelmetDefense(), metal.getTfcMaterial().m_6651_(), metal.getTfcMaterial().slashing()),
                List.of(new ItemStack(item).m_41776_(), item.m_40404_(), item.m_40401_().m_6651_(), ((PhysicalDamageType.Multiplier) item.m_40401_()).slashing()));
        }
        ServerPlayer p = player();
        curio(p, st(STEEL_DIGGER_HELMET));
        // A steel curio cuts crushing damage of 10 to 10 x e^-0.25, about 7.79, and piercing to 10
        // x e^-0.30, about 7.41; untagged damage goes through in full, and once a copper helmet
        // fills the armor head slot crushing is 10 again.
        assertEquals(10 * Math.exp(-0.25), hit(p, PhysicalDamageType.CRUSHING.tag, 10), 1e-4);
        assertEquals(10 * Math.exp(-0.30), hit(p, PhysicalDamageType.PIERCING.tag, 10), 1e-4);
        assertEquals(10, hit(p, null, 10));
        p.m_8061_(HEAD, new ItemStack(COPPER_HELMET));
        assertEquals(10, hit(p, PhysicalDamageType.CRUSHING.tag, 10));
    }

    /**
     * Builds a helmet with the lining in slot 2 and formats the TFC Ambiental modifier its armor
     * material gives as name, change and potency.
     */
    static String temp(Supplier<? extends Item> lining) {
        ItemStack h = helmet(lining, 2);
        TempModifier t = ((TemperatureAlteringMaterial) DIGGER_HELMET.get().m_40401_()).getTempModifier(h);
        return t.unlocalizedName + " " + t.change + " " + t.potency;
    }

    static String str(List<Component> lines) { return lines.stream().map(Component::getString).toList().toString(); }

    static String tooltip(Supplier<? extends Item> lining) { return str(helmet(lining, 2).m_41651_(null, () -> true)); }

    @Test
    void tfcAmbientalLinings() {
        // Wool gives change 4.0 and potency 1.5, silk -1.0 and 1.0, and no lining an empty
        // modifier of zeros.
        assertEquals("digger_helmet_wool 4.0 1.5|digger_helmet_silk -1.0 1.0|diggerhelmet:empty 0.0 0.0", temp(WOOL_LINING) + "|" + temp(SILK_LINING) + "|" + temp(null));
        // Three vanilla translations are added so the armor lines come out as text while the other
        // lines stay as keys; they are removed in finally because the language map is shared.
        Map<String, String> vanilla = Map.of("item.modifiers.head", "When on Head:", "attribute.modifier.plus.0", "+%s %s", "attribute.name.generic.armor", "Armor");
        TranslatableContents.LANGUAGE.putAll(vanilla);
        try {
            // With the flag true the tooltip ends with the item id, with it false it ends at the
            // insulation line, and without a lining there are no temperature lines.
            assertTrue(tooltip(WOOL_LINING).endsWith(", When on Head:, +2 Armor, +4.0 tfcambiental.tooltip.thermoregulation, +1.5 tfcambiental.tooltip.thermal_insulation, diggerhelmet:digger_helmet]"));
            assertTrue(tooltip(SILK_LINING).contains("+2 Armor, -1.0 tfcambiental.tooltip.thermoregulation, +1.0 "));
            assertTrue(str(helmet(WOOL_LINING, 2).m_41651_(null, () -> false)).endsWith("+2 Armor, +4.0 tfcambiental.tooltip.thermoregulation, +1.5 tfcambiental.tooltip.thermal_insulation]"));
            assertFalse(tooltip(null).contains("thermo"));
        } finally {
            vanilla.keySet().forEach(TranslatableContents.LANGUAGE::remove);
        }
    }

    @Test
    void curios() {
        ServerPlayer p = player();
        int helmets = 0;
        // Each of the 20 digger and broken digger helmets must fit the curio head slot but not a
        // ring slot, have a curio renderer, and draw its armor model with its own armor texture.
        for (Item i : ForgeRegistries.ITEMS) if (i instanceof DiggerHelmetItem || i instanceof BrokenDiggerHelmetItem) {
            ICurio curio = new ItemStack(i).getCapability(CuriosCapability.ITEM).orElse(null);
            assertTrue(curio.canEquip(slot(p, "head")) && !curio.canEquip(slot(p, "ring")) && CuriosApi.isStackValid(slot(p, "head"), new ItemStack(i)) && CuriosRendererRegistry.getRenderer(i).isPresent(), i.toString());
            ItemStack s = new ItemStack(i); // worn on the head: Forge's armor layer draws the item's armor model with its armor texture
            ((HumanoidModel<?>) ForgeHooksClient.extensionsOf(i).getHumanoidArmorModel(p, s, HEAD, null)).m_7695_(new PoseStack(), new MultiBufferSource.BufferSource().m_6299_(RenderType.m_110431_(new ResourceLocation(i.getArmorTexture(s, p, HEAD, null)))), 15, 0, 1, 1, 1, 1);
            helmets++;
        }
        assertEquals(20, helmets);
        ItemStack helmet = st(DIGGER_HELMET);
        // A broken helmet in the curio slot stops another helmet from being equipped there.
        curio(p, st(BROKEN_DIGGER_HELMET));
        assertFalse(helmet.getCapability(CuriosCapability.ITEM).orElse(null).canEquip(slot(p, "head")));
        curio(p, helmet);

        // Rendered through its curio renderer onto an empty humanoid model, the helmet draws the
        // layer 1 texture on armorHead, pushes and pops the pose once and uses one buffer.
        ICurioRenderer renderer = CuriosRendererRegistry.getRenderer(DIGGER_HELMET.get()).get();
        PoseStack pose = new PoseStack();
        var buffers = new MultiBufferSource.BufferSource();
        renderer.render(helmet, slot(p, "head"), pose, new RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>>() {
            public HumanoidModel<LivingEntity> m_7200_() { return new HumanoidModel<>(new ModelPart(List.of(), Map.of())); }
            public ResourceLocation m_5478_(LivingEntity e) { return null; }
        }, buffers, 15, 0, 0, 0, 0, 0, 0);
        List<String> drawn = ((GeoArmorRenderer<?>) renderer).rendered;
        assertEquals("diggerhelmet:textures/item/armor/digger_helmet_layer_1.png armorHead [push, pop] 1", drawn.get(drawn.size() - 1) + " " + pose.calls + " " + buffers.buffers.size());

        // m_21230_ is 2 with only the curio helmet, 1 once a copper helmet is also on the head,
        // and 0 with both removed.
        tick(p, 2);
        assertEquals(2, p.m_21230_());
        p.m_8061_(HEAD, new ItemStack(COPPER_HELMET));
        tick(p, 1);
        assertEquals(1, p.m_21230_());
        p.m_8061_(HEAD, ItemStack.f_41583_);
        curio(p, ItemStack.f_41583_);
        tick(p, 1);
        assertEquals(0, p.m_21230_());
    }
}
