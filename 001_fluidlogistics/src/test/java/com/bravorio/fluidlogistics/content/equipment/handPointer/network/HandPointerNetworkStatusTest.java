/*
 * Runs the hand pointer's network status packet through its whole path. Each request is encoded by
 * NetworkHelper.transmit and handled for a server player, and any reply is taken from
 * CatnipServices.NETWORK.sent. setUp places a factory panel block entity at PANEL, makes its
 * top-left slot active and bound to a fresh logistics network registered in Create.LOGISTICS, and
 * installs a client LocalPlayer whose messages show how the reply was shown. tearDown removes the
 * network and the client player, because both live in shared globals.
 */
package com.bravorio.fluidlogistics.content.equipment.handPointer.network;

import static com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock.PanelSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.equipment.handPointer.network.HandPointerNetworkStatusPacket.Response;
import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.simibubi.create.Create;
import com.simibubi.create.content.logistics.factoryBoard.*;
import com.simibubi.create.content.logistics.packagerLink.LogisticsNetwork;
import java.util.*;
import net.createmod.catnip.platform.CatnipServices;
import net.createmod.catnip.platform.services.NetworkHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.common.ModConfigSpec.BooleanValue;
import org.junit.jupiter.api.*;
import standin.neoforge.NeoForgeLauncher;

/** A network status request for a factory panel slot, and the reply shown on the client. */
class HandPointerNetworkStatusTest {
    static { NeoForgeLauncher.start(); }
    /**
     * One block above the origin. The refusal test asks one block higher still, where no panel
     * exists.
     */
    static final BlockPos PANEL = new BlockPos(0, 1, 0);
    /**
     * Each test instance gets its own random network id, so registrations in the shared logistics
     * map do not clash.
     */
    final UUID id = UUID.randomUUID();
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final LogisticsNetwork network = new LogisticsNetwork(id);
    final LocalPlayer client = new LocalPlayer(new ClientLevel());

    @BeforeEach
    void setUp() {
        // Built with a null type and null state and placed at PANEL.
        var panels = new FactoryPanelBlockEntity(null, PANEL, null);
        level.setBlockEntity(panels);
        // Only TOP_LEFT is made active and given the network. TOP_RIGHT keeps its constructed
        // state, and the refusal test expects no answer for it.
        panels.panels.get(TOP_LEFT).active = true;
        panels.panels.get(TOP_LEFT).network = id;
        // Registers the network under its id so that the packet handler can look it up from the
        // panel slot.
        Create.LOGISTICS.logisticsNetworks.put(id, network);
        // With a client player set, the reply's chat text lands in client.messages, where the
        // tests read it.
        Minecraft.getInstance().player = client;
    }

    @AfterEach
    void tearDown() {
        Create.LOGISTICS.logisticsNetworks.remove(id);
        Minecraft.getInstance().player = null;
    }

    /**
     * Sends a status request with request id 7 for the given position and slot. Returns the first
     * packet sent after the call, or null if handling sent nothing. Comparing the list size before
     * and after keeps earlier replies in the shared list out of the result.
     */
    Response request(BlockPos pos, FactoryPanelBlock.PanelSlot slot) {
        var sent = CatnipServices.NETWORK.sent;
        int before = sent.size();
        NetworkHelper.transmit(new HandPointerNetworkStatusPacket(pos, slot, 7), level.registryAccess()).handle(player);
        return sent.size() == before ? null : (Response) sent.get(before);
    }

    /**
     * Builds a GlobalPos in a minecraft-namespace dimension at y 0. For example, at("the_end", -9,
     * 0) is minecraft:the_end at (-9, 0, 0).
     */
    static GlobalPos at(String dimension, int x, int z) {
        return GlobalPos.of(ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(dimension)), new BlockPos(x, 0, z));
    }

    /**
     * Puts a hand_pointer item in the given hand, with the network UUID stored in its custom data
     * under "Network".
     */
    void hold(InteractionHand hand, UUID network) {
        ItemStack pointer = new ItemStack(BuiltInRegistries.ITEM.get(FluidLogistics.asResource("hand_pointer")));
        CompoundTag tag = new CompoundTag();
        tag.putUUID("Network", network);
        pointer.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        player.setItemInHand(hand, pointer);
    }

    @Test
    void requestIsAnsweredWithLoadedLinksAndTheFirstUnloadedOne() {
        GlobalPos loaded = at("overworld", -5, 0), first = at("overworld", 5, 2);
        // Five links in total, of which only the first is marked loaded.
        network.totalLinks.addAll(List.of(loaded, at("the_end", -9, 0), at("overworld", 7, 0), at("overworld", 5, 3), first));
        network.loadedLinks.add(loaded);
        // The reply echoes request id 7 and the network id, gives the loaded count of 1, and names
        // overworld (5, 2) as the first unloaded link. The_end (-9, 0), overworld (7, 0) and
        // overworld (5, 3) were all added before it, so the choice does not follow insertion
        // order.
        assertEquals(new Response(7, id, 1, first), request(PANEL, TOP_LEFT));
        // The client text gives loaded 1 of 5, then x 5, z 2 and the dimension id of that link.
        assertEquals(Component.translatable("fluidlogistics.hand_pointer.network_status.unloaded", 1, 5, 0, 2, "minecraft:overworld"), client.messages.getLast());
        // Once every link is loaded, the reply switches to the plain status text, which carries
        // only the total of 5.
        network.loadedLinks.addAll(network.totalLinks);
        request(PANEL, TOP_LEFT);
        assertEquals(Component.translatable("fluidlogistics.hand_pointer.network_status", 5), client.messages.getLast());
    }

    @Test
    void onlyAllowedPlayersOnValidPanelsGetAnAnswer() {
        // The network now belongs to someone else and is locked, so whether the player gets an
        // answer depends on the pointer they hold.
        network.owner = UUID.randomUUID();
        network.locked = true;
        hold(InteractionHand.OFF_HAND, id);
        hold(InteractionHand.MAIN_HAND, UUID.randomUUID());
        // A matching pointer only in the off hand, with a pointer for another network in the main
        // hand, gets no answer.
        assertNull(request(PANEL, TOP_LEFT));
        hold(InteractionHand.MAIN_HAND, id);
        // The same player holding the matching pointer in the main hand is answered.
        assertNotNull(request(PANEL, TOP_LEFT));
        // TOP_RIGHT was never made active or bound to a network, and the position above has no
        // panel, so neither is answered.
        assertNull(request(PANEL, TOP_RIGHT));
        assertNull(request(PANEL.above(), TOP_LEFT));
        var enabled = (BooleanValue) Config.SPEC.values.get("handPointerEnabled");
        enabled.set(false);
        // The reply is captured and the flag is restored before asserting, so a failing assertion
        // cannot leave the feature switched off.
        Response disabled = request(PANEL, TOP_LEFT);
        enabled.set(true);
        assertNull(disabled);
        // Only the player's position changes here, moving to z 9. The missing answer therefore
        // comes from distance alone.
        player.setPos(0, 1, 9);
        assertNull(request(PANEL, TOP_LEFT));
    }
}
