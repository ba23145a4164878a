/*
 * Checks that the fluid_hatch_advertised data condition matches only while
 * Config.FLUID_HATCH_ADVERTISED is true, and how the three FluidContainerMode constants judge a
 * block against a container tag.
 */
package com.bravorio.fluidlogistics.infrastructure.config;

import static com.bravorio.fluidlogistics.infrastructure.config.FluidContainerMode.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.registry.AllBlocks;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.conditions.ICondition;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** The fluid-hatch data condition and the fluid container modes. */
class FluidHatchConditionTest {
    /**
     * Builds a block tag in the fluidlogistics_test namespace. The test data puts the copper
     * basket in fluid_containers but not in fluid_hatch.
     */
    static TagKey<Block> tag(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("fluidlogistics_test", name));
    }

    @Test
    void conditionFollowsTheHatchToggleAndModesAllowByTagAllOrNone() {
        NeoForgeLauncher.start();
        var basket = AllBlocks.COPPER_BASKET.get().defaultBlockState();
        assertFalse(basket.is(tag("fluid_hatch")));
        var data = JsonParser.parseString("{\"neoforge:conditions\":[{\"type\":\"fluidlogistics:fluid_hatch_advertised\"}]}");
        // The toggle is set back to false in finally, so the check after the try also shows that
        // false is the off state.
        Config.FLUID_HATCH_ADVERTISED.set(true);
        try {
            assertTrue(ICondition.conditionsMatched(data, ICondition.IContext.EMPTY));
        } finally {
            Config.FLUID_HATCH_ADVERTISED.set(false);
        }
        assertFalse(ICondition.conditionsMatched(data, ICondition.IContext.EMPTY));

        var pumpkin = Blocks.CARVED_PUMPKIN.defaultBlockState();
        var containers = tag("fluid_containers");
        // ALLOW_BY_TAG accepts only tag members, so it accepts the basket and rejects the pumpkin.
        // ALLOW_ALL accepts the pumpkin anyway, and DENY_ALL rejects even the basket.
        assertTrue(ALLOW_BY_TAG.test(basket, containers) && ALLOW_ALL.test(pumpkin, containers));
        assertFalse(ALLOW_BY_TAG.test(pumpkin, containers) || DENY_ALL.test(basket, containers));
    }
}
