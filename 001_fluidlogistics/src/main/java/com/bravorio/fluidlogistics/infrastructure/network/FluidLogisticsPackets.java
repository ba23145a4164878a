/*
 * Declares each network payload as an enum constant that pairs the payload class with its stream
 * codec. The constructor turns the constant's lower-cased name into a mod-namespaced id and wraps
 * all three in a catnip PacketType. register() creates a catnip registry tagged with the mod id
 * and NETWORK_VERSION, adds every constant's type and then finalises them with registerAllPackets.
 */
package com.bravorio.fluidlogistics.infrastructure.network;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.equipment.handPointer.network.HandPointerNetworkStatusPacket;

import java.util.Locale;

import net.createmod.catnip.net.CatnipPacketRegistry;
import net.createmod.catnip.net.base.BasePacketPayload;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * The mod's payloads. Each id is the constant's name in lower case, e.g.
 * fluidlogistics:hand_pointer_network_status.
 */
public enum FluidLogisticsPackets implements BasePacketPayload.PacketTypeProvider {
    HAND_POINTER_NETWORK_STATUS(HandPointerNetworkStatusPacket.class, HandPointerNetworkStatusPacket.STREAM_CODEC),
    /**
     * The response is a nested class of the request packet but gets its own constant, and so its
     * own id.
     */
    HAND_POINTER_NETWORK_STATUS_RESPONSE(HandPointerNetworkStatusPacket.Response.class,
        HandPointerNetworkStatusPacket.Response.STREAM_CODEC);

    /**
     * Raised whenever a payload's wire format changes, so mismatched client and server refuse to
     * connect.
     */
    private static final int NETWORK_VERSION = 1;

    private final CatnipPacketRegistry.PacketType<?> type;

    <T extends BasePacketPayload> FluidLogisticsPackets(Class<T> clazz, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        this.type = new CatnipPacketRegistry.PacketType<>(
            new CustomPacketPayload.Type<>(FluidLogistics.asResource(name().toLowerCase(Locale.ROOT))), clazz, codec);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> CustomPacketPayload.Type<T> getType() {
        // The cast is unchecked, so it is only correct when T is the payload class this constant
        // was built with.
        return (CustomPacketPayload.Type<T>) type.type();
    }

    public static void register() {
        CatnipPacketRegistry registry = new CatnipPacketRegistry(FluidLogistics.ID, NETWORK_VERSION);
        for (FluidLogisticsPackets packet : values()) {
            // values() returns the constants in declaration order, so packets are added in that
            // order.
            registry.registerPacket(packet.type);
        }
        registry.registerAllPackets();
    }
}
