// Stand-in for Catnip's NetworkHelper.
package net.createmod.catnip.platform.services;

import java.util.*;
import net.createmod.catnip.net.CatnipPacketRegistry;
import net.createmod.catnip.net.base.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

public class NetworkHelper {
    public final List<BasePacketPayload> sent = new ArrayList<>();

    /**
     * Nothing is sent over a network: the packet is logged, passed through its codec and handled
     * at once by the local player, if there is one.
     */
    public void sendToClient(ServerPlayer player, ClientboundPacketPayload packet) {
        sent.add(packet);
        ClientboundPacketPayload received = transmit(packet, player.level().registryAccess());
        if (Minecraft.getInstance().player != null) received.handle(Minecraft.getInstance().player);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BasePacketPayload> T transmit(T packet, RegistryAccess registries) {
        CatnipPacketRegistry.PacketType<?> type = CatnipPacketRegistry.REGISTERED.get(packet.type());
        if (type == null) return packet;
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = (StreamCodec<? super RegistryFriendlyByteBuf, T>) type.codec();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(registries);
        codec.encode(buf, packet);
        return codec.decode(buf);
    }
}
