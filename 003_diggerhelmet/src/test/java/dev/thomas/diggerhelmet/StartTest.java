/*
 * Checks what ForgeLauncher.start() leaves registered: entry counts and names in each registry,
 * and a method on BlockLightEngine whose name contains onGetEmission, which shows the mixin was
 * applied.
 */
package dev.thomas.diggerhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.lighting.BlockLightEngine;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLauncher;

/** The mod starts on the stand-in Forge loader and registers its content. */
class StartTest {
    /**
     * Turns a registry's ids into the strings that m_135815_ gives, which the checks below expect
     * as bare names such as digger_helmet; an unknown registry yields an empty list, so a check
     * fails instead of throwing.
     */
    private static List<String> registered(String registry) {
        return ForgeLauncher.registered.getOrDefault(ResourceLocation.parse(registry), List.of()).stream().map(ResourceLocation::m_135815_).toList();
    }

    @Test
    void startRegistersTheModsContentAndWeavesTheMixin() {
        ForgeLauncher.start();
        // The total of 26 must change whenever an item is added or removed; only four of the items
        // are named.
        assertEquals(26, registered("minecraft:item").size());
        assertTrue(registered("minecraft:item").containsAll(List.of("digger_helmet", "broken_red_steel_digger_helmet", "eternal_candle", "auto_drink_modifier")));
        assertEquals(List.of("eternal_candle"), registered("minecraft:block"));
        assertEquals(List.of("candleslime"), registered("minecraft:entity_type"));
        assertEquals(List.of("digger_helmet_gui"), registered("minecraft:menu"));
        assertEquals(List.of("helmet_repair", "helmet_upgrade"), registered("minecraft:recipe_serializer"));
        assertEquals(List.of("diggerhelmet"), registered("minecraft:creative_mode_tab"));
        assertEquals(List.of("add_item"), registered("forge:global_loot_modifier_serializers"));
        // Looked up by reflection on the class itself, so the check passes only once the method
        // has been woven into it.
        assertTrue(Arrays.stream(BlockLightEngine.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("onGetEmission")));
    }
}
