/*
 * Boots the mod through NeoForgeLauncher in one test and checks the registries it fills. Blocks
 * and block entity types must match the same three paths exactly and in the same order. The items
 * only need to include the listed ones, while data components and particles must match exactly.
 * Packet ids in the mod's namespace are compared after sorting. The last assertion expects
 * Create's powered shaft type to create an OscillatingEngineShaft.
 */
package com.bravorio.fluidlogistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravorio.fluidlogistics.content.kinetics.oscillatingSteamEngine.OscillatingEngineShaft;
import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.AllBlocks;
import java.util.List;
import net.createmod.catnip.net.CatnipPacketRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** The mod starts on the stand-in NeoForge loader, registers its content and has its mixins applied. */
class StartTest {
    private static List<String> registered(ResourceKey<? extends Registry<?>> registry) {
        // Keeps only the paths, so the assertions below ignore namespaces.
        return NeoForgeLauncher.registered(registry).stream().map(ResourceLocation::getPath).toList();
    }

    @Test
    void startRegistersTheModsContentAndAppliesTheMixins() {
        NeoForgeLauncher.start();
        List<String> blocks = List.of("snow_golem_freezer", "copper_basket", "oscillating_steam_engine");
        assertEquals(blocks, registered(Registries.BLOCK));
        assertEquals(blocks, registered(Registries.BLOCK_ENTITY_TYPE));
        // containsAll is used rather than equality because the item registry holds more than these
        // names, among them per-fluid proxy items such as fluid_proxy/minecraft/water.
        assertTrue(registered(Registries.ITEM).containsAll(List.of("snow_golem_freezer", "empty_snow_golem_freezer", "copper_basket",
            "oscillating_steam_engine", "fluid_package", "fluid_proxy/minecraft/water", "fluid_proxy/minecraft/lava")));
        // The list is compared with its order, which here matches the declaration order in
        // AllDataComponents.
        assertEquals(List.of("fluid_proxy_components", "fluid_tank_content", "package_fluid_content"), registered(Registries.DATA_COMPONENT_TYPE));
        assertEquals(List.of("snow_golem_freezer_snowflake"), registered(Registries.PARTICLE_TYPE));
        // REGISTERED holds packets from every mod, so the ids are filtered to this mod's namespace
        // and sorted. That makes the check independent of the order in which packets were
        // registered.
        assertEquals(List.of("hand_pointer_network_status", "hand_pointer_network_status_response"), CatnipPacketRegistry.REGISTERED.keySet().stream()
            .map(type -> type.id()).filter(id -> id.getNamespace().equals(FluidLogistics.ID)).map(ResourceLocation::getPath).sorted().toList());
        assertInstanceOf(OscillatingEngineShaft.class, AllBlockEntityTypes.POWERED_SHAFT.create(BlockPos.ZERO, AllBlocks.POWERED_SHAFT.defaultBlockState()));
    }
}
