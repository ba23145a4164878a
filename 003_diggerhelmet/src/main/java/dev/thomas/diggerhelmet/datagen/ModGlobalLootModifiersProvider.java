package dev.thomas.diggerhelmet.datagen;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.loot.AddItemModifier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

/**
 * Generates global loot modifier JSON. Each id passed to add in start becomes its own entry under
 * the "diggerhelmet" namespace.
 */
public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    /**
     * Создает новый провайдер для глобальных модификаторов лута.
     *
     * @param output Выходная директория для данных
     */
    public ModGlobalLootModifiersProvider(PackOutput output) {
        // The ids given to add are placed under this namespace, for example
        // "eternal_candle_from_candleslime" becomes diggerhelmet:eternal_candle_from_candleslime.
        super(output, "diggerhelmet");
    }

    /**
     * [Переопределение] Регистрация всех модификаторов лута.
     * Здесь указываются ID модификаторов, условия их применения.
     */
    @Override
    protected void start() {
        // Регистрация модификатора, который добавляет Eternal Candle к дропу с Candle Slime
        add("eternal_candle_from_candleslime", new AddItemModifier(
                new LootItemCondition[] {
                        // Условие: таблица лута сущности candleslime
                        LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("diggerhelmet", "entities/candleslime")).m_6409_(),

                        // Условие с вероятностью 20%
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                ModItems.ETERNAL_CANDLE.get()
        ));
    }
}
