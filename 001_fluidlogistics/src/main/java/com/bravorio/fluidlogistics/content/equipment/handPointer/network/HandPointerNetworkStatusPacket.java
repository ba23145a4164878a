/*
 * Lets a client ask the server for the status of the logistics network behind a factory panel
 * slot. The serverbound packet carries the panel position, its slot and a request id. The server
 * checks the config switch and interaction guard, resolves the panel's network, and requires that
 * the player may interact with it or holds a main-hand item authorized for it. It then counts the
 * loaded links and picks one unloaded link. Both go back in a Response that echoes the request id.
 */
package com.bravorio.fluidlogistics.content.equipment.handPointer.network;

import com.simibubi.create.Create;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock;
import com.simibubi.create.content.logistics.packagerLink.LogisticsNetwork;
import com.bravorio.fluidlogistics.content.equipment.handPointer.HandPointerItem;
import com.bravorio.fluidlogistics.content.equipment.handPointer.client.LogisticsSelectionHandler;
import com.bravorio.fluidlogistics.content.equipment.handPointer.logistics.LogisticsLinkResolver;
import com.bravorio.fluidlogistics.infrastructure.config.Config;
import com.bravorio.fluidlogistics.infrastructure.network.FluidLogisticsPackets;

import java.util.Comparator;
import java.util.UUID;

import net.createmod.catnip.net.base.BasePacketPayload;
import net.createmod.catnip.net.base.ClientboundPacketPayload;
import net.createmod.catnip.net.base.ServerboundPacketPayload;
import net.createmod.catnip.platform.CatnipServices;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public record HandPointerNetworkStatusPacket(
    BlockPos sourcePos,
    FactoryPanelBlock.PanelSlot panelSlot,
    int requestId
) implements ServerboundPacketPayload {
    /**
     * Orders positions by dimension id string, then x, y and z, so the same unloaded link is
     * picked whatever order the link set iterates in.
     */
    private static final Comparator<GlobalPos> POSITION_ORDER =
        Comparator.comparing((GlobalPos pos) -> pos.dimension().location().toString())
            .thenComparingInt(pos -> pos.pos().getX())
            .thenComparingInt(pos -> pos.pos().getY())
            .thenComparingInt(pos -> pos.pos().getZ());

    /**
     * Encodes the position, then the slot, then the request id as a variable-length int; the
     * decoder reads them back in that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HandPointerNetworkStatusPacket> STREAM_CODEC = StreamCodec.composite(
        BlockPos.STREAM_CODEC,
        HandPointerNetworkStatusPacket::sourcePos,
        FactoryPanelBlock.PanelSlot.STREAM_CODEC,
        HandPointerNetworkStatusPacket::panelSlot,
        ByteBufCodecs.VAR_INT,
        HandPointerNetworkStatusPacket::requestId,
        HandPointerNetworkStatusPacket::new
    );

    @Override
    public void handle(ServerPlayer player) {
        // When the feature is off or the guard refuses this player and position, the request is
        // dropped and no reply is sent.
        if (!Config.isHandPointerEnabled() || !HandPointerInteractionGuard.canUseHandPointer(player, sourcePos))
            return;

        // A panel slot that resolves to no network also gets no reply.
        LogisticsLinkResolver.resolve(player.level(), sourcePos, panelSlot).ifPresent(resolved -> {
            UUID networkId = resolved.networkId();
            // Access comes either from the network's own interaction rule or from authorization
            // tied to the item in the main hand.
            boolean authorized = Create.LOGISTICS.mayInteract(networkId, player)
                || HandPointerItem.isAuthorizedFor(player.getMainHandItem(), networkId);
            if (!authorized)
                return;

            // If the network is absent from the map, the reply reports zero loaded links and no
            // unloaded link.
            LogisticsNetwork network = Create.LOGISTICS.logisticsNetworks.get(networkId);
            int loaded = 0;
            GlobalPos firstUnloaded = null;
            if (network != null) {
                // Count loaded links and pick the lowest-ordered unloaded one
                for (GlobalPos link : network.totalLinks) {
                    if (network.loadedLinks.contains(link)) {
                        loaded++;
                        continue;
                    }
                    // Example: with unloaded links in one dimension at (5,64,0) and (2,70,9), x is
                    // compared first, so (2,70,9) is kept.
                    if (firstUnloaded == null || POSITION_ORDER.compare(link, firstUnloaded) < 0)
                        firstUnloaded = link;
                }
            }
            // A reply is sent even when every link is loaded; unloadedLink is then null.
            CatnipServices.NETWORK.sendToClient(player, new Response(requestId, networkId, loaded, firstUnloaded));
        });
    }

    @Override
    public BasePacketPayload.PacketTypeProvider getTypeProvider() {
        return FluidLogisticsPackets.HAND_POINTER_NETWORK_STATUS;
    }

    public record Response(
        int requestId,
        UUID networkId,
        int loadedLinks,
        @Nullable GlobalPos unloadedLink
    ) implements ClientboundPacketPayload {
        public static final StreamCodec<RegistryFriendlyByteBuf, Response> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> {
                buf.writeVarInt(packet.requestId);
                UUIDUtil.STREAM_CODEC.encode(buf, packet.networkId);
                buf.writeVarInt(packet.loadedLinks);
                // A presence flag comes before the optional position so the decoder knows whether
                // to read one; a false flag decodes as null.
                buf.writeBoolean(packet.unloadedLink != null);
                if (packet.unloadedLink != null)
                    GlobalPos.STREAM_CODEC.encode(buf, packet.unloadedLink);
            },
            buf -> new Response(
                buf.readVarInt(),
                UUIDUtil.STREAM_CODEC.decode(buf),
                buf.readVarInt(),
                buf.readBoolean() ? GlobalPos.STREAM_CODEC.decode(buf) : null
            )
        );

        @Override
        @OnlyIn(Dist.CLIENT)
        public void handle(LocalPlayer player) {
            // Passes the whole reply, request id included, to the client-side selection handler.
            LogisticsSelectionHandler.receiveNetworkStatus(this);
        }

        @Override
        public BasePacketPayload.PacketTypeProvider getTypeProvider() {
            return FluidLogisticsPackets.HAND_POINTER_NETWORK_STATUS_RESPONSE;
        }
    }
}
