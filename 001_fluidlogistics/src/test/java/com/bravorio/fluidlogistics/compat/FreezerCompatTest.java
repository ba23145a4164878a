/*
 * Checks in one test three outside hooks for the snow golem freezer: the freeze value it reports
 * through Create: Dragons Plus's BlockFreezer registry, the JEI bulk cooling category and what it
 * draws, and the old registry ids that still resolve to it. The test changes two shared globals,
 * the "snowGolemFreezerEnabled" config value and Minecraft's client level, and puts each back in a
 * finally block so a failed assertion leaves neither changed.
 */
package com.bravorio.fluidlogistics.compat;

import static com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HEAT_LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.compat.jei.FanBulkCoolingCategory;
import com.bravorio.fluidlogistics.content.processing.cooling.BulkCoolingRecipe;
import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.bravorio.fluidlogistics.registry.AllBlocks;
import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import java.util.List;
import mezz.jei.library.startup.JeiStarter;
import net.createmod.catnip.gui.element.GuiGameElement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.Test;
import plus.dragons.createdragonsplus.common.processing.freeze.BlockFreezer;
import standin.neoforge.NeoForgeLauncher;

/** The freezer's compat (Create: Dragons Plus, JEI) and its legacy ids. */
class FreezerCompatTest {
    @Test
    @SuppressWarnings("unchecked")
    void dragonsPlusFreezerJeiBulkCoolingAndLegacyIds() throws Exception {
        // Runs before any registry or block access in the test.
        NeoForgeLauncher.start();
        ServerLevel level = new ServerLevel();
        // The block's default state is the empty freezer. The same state with HEAT_LEVEL set to
        // SMOULDERING is the working one.
        BlockState empty = AllBlocks.SNOW_GOLEM_FREEZER.get().defaultBlockState(), working = empty.setValue(HEAT_LEVEL, HeatLevel.SMOULDERING);
        BlockFreezer freezer = BlockFreezer.REGISTRY.get(AllBlocks.SNOW_GOLEM_FREEZER.get());
        // A working freezer reports 0 and an empty one reports -1.
        assertEquals(0f, freezer.getFreeze(level, BlockPos.ZERO, working));
        assertEquals(-1f, freezer.getFreeze(level, BlockPos.ZERO, empty));
        // Reads the live config value by key and casts it, so the test can switch the feature
        // directly.
        ModConfigSpec.BooleanValue enabled = (ModConfigSpec.BooleanValue) Config.SPEC.values.get("snowGolemFreezerEnabled");
        enabled.set(false);
        try {
            // With the feature off, even the working state reports -1, the same value as an empty
            // freezer.
            assertEquals(-1f, freezer.getFreeze(level, BlockPos.ZERO, working));
        } finally {
            // Restored in finally so a failing assertion does not leave the freezer disabled for
            // later tests.
            enabled.set(true);
        }

        Minecraft mc = Minecraft.getInstance();
        // The previous client level is kept here and restored at the end, because a fresh
        // ClientLevel is installed while JEI starts.
        ClientLevel before = mc.level;
        mc.level = new ClientLevel();
        try {
            JeiStarter jei = JeiStarter.start();
            // Picks the bulk cooling category from all registered categories by type. orElseThrow
            // fails the test if it is missing.
            var category = (FanBulkCoolingCategory) jei.categories.values().stream().filter(FanBulkCoolingCategory.class::isInstance).findFirst().orElseThrow();
            List<Object> recipes = jei.recipes.get(category.getRecipeType());
            // Exactly one recipe is expected, the test data's water-to-ice recipe, compared
            // through the list's string form.
            assertEquals("[fluidlogistics_test:ice_from_water]", recipes.toString());
            // Cleared so that only elements drawn by the following draw call are checked.
            GuiGameElement.RENDERED.clear();
            category.draw((RecipeHolder<BulkCoolingRecipe>) recipes.get(0), null, new GuiGraphics(), 0, 0);
            // Both the cage and inert models must have been drawn at scale 24. Matching on a
            // prefix leaves the rest of each entry unchecked.
            for (String part : List.of("cage", "inert"))
                assertTrue(GuiGameElement.RENDERED.stream().anyMatch(s -> s.startsWith("fluidlogistics:block/snow_golem_freezer/" + part + " scale=24")));
        } finally {
            mc.level = before;
        }

        // The same ids are checked in the block, item, block entity type and Create arm
        // interaction point registries.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, CreateRegistries.ARM_INTERACTION_POINT_TYPE)) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.location());
            Object current = registry.get(FluidLogistics.asResource("snow_golem_freezer"));
            assertNotNull(current, key.toString());
            // Each old id must return the very same object as "snow_golem_freezer" (assertSame),
            // not just an equal one.
            for (String old : List.of("blaze_cooler", "frostbite_freezer")) assertSame(current, registry.get(FluidLogistics.asResource(old)));
            // Only the arm point registry yields an ArmInteractionPointType. It must accept the
            // working freezer state and refuse plain ice.
            if (current instanceof ArmInteractionPointType arm)
                assertTrue(arm.canCreatePoint(level, BlockPos.ZERO, working) && !arm.canCreatePoint(level, BlockPos.ZERO, Blocks.ICE.defaultBlockState()));
        }
    }
}
