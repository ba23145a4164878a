/*
 * Builds the mod's single creative tab and attaches its register to the mod event bus. The tab
 * takes its title from the itemGroup.diggerhelmet key and its icon from DIGGER_HELMET. Its content
 * lambda lists items in a fixed order: ten helmets, their ten broken forms, then the candle, the
 * spawn egg, the optional linings and the two modifier items. The tab is added to CREATIVE_TABS
 * inside register, before the register is attached to the bus.
 */
package dev.thomas.diggerhelmet.common.init.registries;

import java.util.Arrays;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ModCreativeTabs {
    /**
     * Protected access also opens this field to other classes in the same package.
     */
    protected static DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "diggerhelmet");

    public static void register(IEventBus modEventBus){
        CREATIVE_TABS.register("diggerhelmet", () -> CreativeModeTab.builder()
                .m_257941_(Component.m_237115_("itemGroup.diggerhelmet"))
                .m_257737_(() -> new ItemStack(ModItems.DIGGER_HELMET.get()))
                .m_257501_((parameters, output) -> {
                    // Normal helmets
                    output.m_246326_(ModItems.DIGGER_HELMET.get());
                    // Same metal order as the declarations in ModItems, and the broken list below
                    // repeats that order.
                    output.m_246326_(ModItems.COPPER_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.BISMUTH_BRONZE_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.BLACK_BRONZE_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.BRONZE_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.WROUGHT_IRON_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.STEEL_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.BLACK_STEEL_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.BLUE_STEEL_DIGGER_HELMET.get());
                    output.m_246326_(ModItems.RED_STEEL_DIGGER_HELMET.get());

                    // Broken helmets
                    Arrays.asList(
                            ModItems.BROKEN_DIGGER_HELMET,
                            ModItems.BROKEN_COPPER_DIGGER_HELMET,
                            ModItems.BROKEN_BISMUTH_BRONZE_DIGGER_HELMET,
                            ModItems.BROKEN_BLACK_BRONZE_DIGGER_HELMET,
                            ModItems.BROKEN_BRONZE_DIGGER_HELMET,
                            ModItems.BROKEN_WROUGHT_IRON_DIGGER_HELMET,
                            ModItems.BROKEN_STEEL_DIGGER_HELMET,
                            ModItems.BROKEN_BLACK_STEEL_DIGGER_HELMET,
                            ModItems.BROKEN_BLUE_STEEL_DIGGER_HELMET,
                            ModItems.BROKEN_RED_STEEL_DIGGER_HELMET
                    ).forEach(item -> output.m_246326_(item.get()));

                    // Other items
                    output.m_246326_(ModItems.ETERNAL_CANDLE.get());
                    output.m_246326_(ModItems.CANDLESLIME_SPAWN_EGG.get());
                    // This is checked each time the content lambda runs, not at registration. The
                    // two lining items are registered in ModItems either way, so only their
                    // listing here depends on the check.
                    if (ModItems.areLiningsAvailable()) {
                        output.m_246326_(ModItems.WOOL_LINING.get());
                        output.m_246326_(ModItems.SILK_LINING.get());
                    }
                    output.m_246326_(ModItems.MINING_SPEED_MODIFIER.get());
                    output.m_246326_(ModItems.AUTO_DRINKER.get());
                })
                .m_257652_());

        // Calling register a second time would add another entry named diggerhelmet to the same
        // register.
        CREATIVE_TABS.register(modEventBus);
    }
}
