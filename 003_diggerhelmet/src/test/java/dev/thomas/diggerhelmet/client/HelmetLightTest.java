/*
 * Tests the helmet's light on two paths. The first swaps a fresh client level and player into the
 * shared Minecraft instance and hides sodiumdynamiclights from the mod list, so the fallback light
 * is used. It then reads the block light sources the engine holds while the helmet is worn, moved
 * and taken off, and the sections queued for Flywheel relighting. The second checks that the
 * Sodium Dynamic Lights adapter is switched on and that its player handler lights a wearer.
 */
package dev.thomas.diggerhelmet.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.impl.visualization.VisualizationManagerImpl;
import dev.lambdaurora.lambdynlights.api.*;
import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLauncher;
import toni.sodiumdynamiclights.*;

/** Helmet light (fallback + mixin, SDL adapter, Flywheel relight). */
class HelmetLightTest {
    /**
     * Calls m_91398_ five times, asks the engine to recheck the given positions, runs m_9323_ and
     * returns the block engine's source map; a position missing from the map has no emission.
     */
    private static Map<BlockPos, Integer> emissions(Minecraft mc, BlockPos... recheck) {
        for (int i = 0; i < 5; i++) mc.m_91398_();
        LevelLightEngine engine = mc.f_91073_.m_7726_().m_7827_();
        for (BlockPos p : recheck) engine.m_7174_(p);
        engine.m_9323_();
        return engine.blockEngine.sources;
    }

    @Test
    void fallbackLightFollowsTheWornHelmetAndRelightsFlywheelSections() {
        ForgeLauncher.start();
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel oldLevel = mc.f_91073_, level = new ClientLevel();
        LocalPlayer oldPlayer = mc.f_91074_, player = new LocalPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        // The finally block puts the mod back and restores the old level and player, so later
        // tests find the shared Minecraft instance as it was.
        ModList.get().loaded.remove("sodiumdynamiclights");
        try {
            BlockPos eye = new BlockPos(0, 65, 0), moved = new BlockPos(16, 65, 0);
            player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.DIGGER_HELMET.get()));
            Map<BlockPos, Integer> light = emissions(mc, eye.m_7918_(1, 0, 0), eye.m_7918_(2, 0, 0));
            // At the block above the player's feet at y 64 the source is 12, one block along x it
            // is 6, and two blocks along there is none.
            assertEquals(Arrays.asList(12, 6, null), Arrays.asList(light.get(eye), light.get(eye.m_7918_(1, 0, 0)), light.get(eye.m_7918_(2, 0, 0))));

            player.m_6034_(16.5, 64, 0.5);
            // Moving 16 blocks along x puts the source of 12 at the new block and clears the old
            // one, so sources are removed as well as added.
            light = emissions(mc);
            assertEquals(12, light.get(moved));
            assertNull(light.get(eye));
            Set<Long> sections = new HashSet<>();
            VisualizationManagerImpl.get(level).lightUpdates.forEach(u -> { assertSame(LightLayer.BLOCK, u.layer()); sections.add(u.section()); });
            // Every queued update must be on the block layer; containsAll lets further sections be
            // queued besides these two.
            assertTrue(sections.containsAll(Set.of(SectionPos.m_123209_(-1, 3, -1), SectionPos.m_123209_(2, 5, 1))));

            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            // With the head slot empty, the source at the new position is gone.
            assertNull(emissions(mc).get(moved));
        } finally {
            ModList.get().loaded.add("sodiumdynamiclights");
            mc.f_91073_ = oldLevel;
            mc.f_91074_ = oldPlayer;
        }
    }

    @Test
    void sdlAdapterSwitchesEntityLightsOnAndItsHandlerLightsAHelmetWearer() {
        ForgeLauncher.start();
        DynamicLightsConfig config = SodiumDynamicLights.get().config;
        // Starting the mod turns on the adapter and both the entity and self light sources in the
        // config, and the config's specs record exactly one save.
        assertTrue(SDLLightsAdapter.isInitialized() && config.getEntitiesLightSource().get() && config.getSelfLightSource().get());
        assertEquals(1, DynamicLightsConfig.SPECS.saves);
        DynamicLightHandler<Player> handler = DynamicLightHandlers.getDynamicLightHandler(EntityType.f_20532_);
        LocalPlayer player = new LocalPlayer(new ClientLevel());
        // A player without the helmet gives 0, and the helmet on the head gives 14, a light the
        // handler reports as sensitive to water.
        assertEquals(0, handler.getLuminance(player));
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.DIGGER_HELMET.get()));
        assertEquals(14, handler.getLuminance(player));
        assertTrue(handler.isWaterSensitive(player));
    }
}
