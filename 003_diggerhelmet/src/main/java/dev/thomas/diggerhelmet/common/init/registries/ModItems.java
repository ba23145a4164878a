/*
 * Declares every item of the mod as a deferred entry in one register under the diggerhelmet
 * namespace, and register attaches that register to the mod event bus. Helmets come in pairs of a
 * working and a broken form: one plain pair and nine metal pairs that each share a MetalType
 * constant. The remaining entries are the spawn egg, the candle item, two linings and two
 * modifiers. The lining accessors gate both lining items on DiggerHelmet.isTFCAmbientalLoaded,
 * although both are registered unconditionally. ModCreativeTabs and EternalCandleBlock read these
 * fields through get().
 */
package dev.thomas.diggerhelmet.common.init.registries;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.common.item.AutoDrinkerItem;
import dev.thomas.diggerhelmet.common.item.BrokenDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.BrokenTFCMetalHelmetItem;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.EternalCandleItem;
import dev.thomas.diggerhelmet.common.item.MetalType;
import dev.thomas.diggerhelmet.common.item.MiningSpeedModifier;
import dev.thomas.diggerhelmet.common.item.SilkLiningItem;
import dev.thomas.diggerhelmet.common.item.TFCMetalDiggerHelmetItem;
import dev.thomas.diggerhelmet.common.item.WoolLiningItem;
import dev.thomas.diggerhelmet.entity.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Each string id below joins this namespace to form the item's registry name. Changing an id
     * renames that item, while the Java field names play no part in it.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "diggerhelmet");

    // Basic helmet and its broken form
    public static final RegistryObject<DiggerHelmetItem> DIGGER_HELMET = ITEMS.register("digger_helmet", DiggerHelmetItem::new);
    /**
     * BrokenDiggerHelmetItem pairs with DIGGER_HELMET. The metal pairs below instead share one
     * class per form and differ only in the MetalType passed in.
     */
    public static final RegistryObject<BrokenDiggerHelmetItem> BROKEN_DIGGER_HELMET = ITEMS.register("broken_digger_helmet", BrokenDiggerHelmetItem::new);

    // Metal helmets
    public static final RegistryObject<TFCMetalDiggerHelmetItem> COPPER_DIGGER_HELMET = ITEMS.register("copper_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.COPPER));
    /**
     * Each metal helmet is a separate TFCMetalDiggerHelmetItem built with its own MetalType. The
     * supplier runs when the register fires, not when this class loads.
     */
    public static final RegistryObject<TFCMetalDiggerHelmetItem> BISMUTH_BRONZE_DIGGER_HELMET = ITEMS.register("bismuth_bronze_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.BISMUTH_BRONZE));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> BLACK_BRONZE_DIGGER_HELMET = ITEMS.register("black_bronze_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.BLACK_BRONZE));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> BRONZE_DIGGER_HELMET = ITEMS.register("bronze_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.BRONZE));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> WROUGHT_IRON_DIGGER_HELMET = ITEMS.register("wrought_iron_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.WROUGHT_IRON));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> STEEL_DIGGER_HELMET = ITEMS.register("steel_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.STEEL));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> BLACK_STEEL_DIGGER_HELMET = ITEMS.register("black_steel_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.BLACK_STEEL));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> BLUE_STEEL_DIGGER_HELMET = ITEMS.register("blue_steel_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.BLUE_STEEL));
    public static final RegistryObject<TFCMetalDiggerHelmetItem> RED_STEEL_DIGGER_HELMET = ITEMS.register("red_steel_digger_helmet", () -> new TFCMetalDiggerHelmetItem(MetalType.RED_STEEL));

    // Broken metal helmets
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_COPPER_DIGGER_HELMET = ITEMS.register("broken_copper_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.COPPER));
    /**
     * Broken metal helmets reuse the MetalType constants of the working ones above, which keeps
     * the nine pairs matched one to one.
     */
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_BISMUTH_BRONZE_DIGGER_HELMET = ITEMS.register("broken_bismuth_bronze_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.BISMUTH_BRONZE));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_BLACK_BRONZE_DIGGER_HELMET = ITEMS.register("broken_black_bronze_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.BLACK_BRONZE));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_BRONZE_DIGGER_HELMET = ITEMS.register("broken_bronze_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.BRONZE));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_WROUGHT_IRON_DIGGER_HELMET = ITEMS.register("broken_wrought_iron_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.WROUGHT_IRON));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_STEEL_DIGGER_HELMET = ITEMS.register("broken_steel_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.STEEL));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_BLACK_STEEL_DIGGER_HELMET = ITEMS.register("broken_black_steel_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.BLACK_STEEL));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_BLUE_STEEL_DIGGER_HELMET = ITEMS.register("broken_blue_steel_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.BLUE_STEEL));
    public static final RegistryObject<BrokenTFCMetalHelmetItem> BROKEN_RED_STEEL_DIGGER_HELMET = ITEMS.register("broken_red_steel_digger_helmet", () -> new BrokenTFCMetalHelmetItem(MetalType.RED_STEEL));

    // Other items
    public static final RegistryObject<Item> CANDLESLIME_SPAWN_EGG = ITEMS.register("candleslime_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CandleSlime, 13991478, 1903872, new Item.Properties()));

    /**
     * Shares the id eternal_candle with the block in ModBlocks. EternalCandleBlock's drop list
     * returns a stack of this item.
     */
    public static final RegistryObject<EternalCandleItem> ETERNAL_CANDLE = ITEMS.register("eternal_candle", () -> new EternalCandleItem(new Item.Properties()));

    /**
     * Both linings are registered even when areLiningsAvailable is false; only the accessors below
     * and the creative tab check it. The same m_41487_(1) property call is made for both linings
     * and for both modifier items.
     */
    public static final RegistryObject<Item> WOOL_LINING = ITEMS.register("wool_lining", () -> new WoolLiningItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SILK_LINING = ITEMS.register("silk_lining", () -> new SilkLiningItem(new Item.Properties().m_41487_(1)));

    /**
     * The registry id auto_drink_modifier differs from the field name. Models, recipes and saved
     * stacks refer to the item by the id.
     */
    public static final RegistryObject<AutoDrinkerItem> AUTO_DRINKER = ITEMS.register("auto_drink_modifier", () -> new AutoDrinkerItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<MiningSpeedModifier> MINING_SPEED_MODIFIER = ITEMS.register("mining_speed_modifier", () -> new MiningSpeedModifier(new Item.Properties().m_41487_(1)));


    /**
     * Attaches ITEMS to the bus, then runs the debug hook. Calling this static method loads the
     * class first, so every static field above has already been added to ITEMS.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        registerDebugCommands();
    }

    /**
     * Check if lining items should be available (TFC Ambiental is loaded)
     */
    public static boolean areLiningsAvailable() {
        // Asks DiggerHelmet on every call instead of caching, so the answer is whatever
        // isTFCAmbientalLoaded reports at that moment.
        return DiggerHelmet.isTFCAmbientalLoaded();
    }

    /**
     * Get the wool lining item, or null if not available
     */
    public static Item getWoolLining() {
        // Callers must handle null. When the check is false this returns null, even though
        // WOOL_LINING itself is registered.
        return areLiningsAvailable() ? WOOL_LINING.get() : null;
    }

    /**
     * Get the silk lining item, or null if not available
     */
    public static Item getSilkLining() {
        // Same rule as getWoolLining, applied to SILK_LINING.
        return areLiningsAvailable() ? SILK_LINING.get() : null;
    }

    /**
     * Debug-only hook; currently does nothing
     */
    private static void registerDebugCommands() {
        if (DiggerHelmet.LOGGER.isDebugEnabled()) {
        }
    }
}
