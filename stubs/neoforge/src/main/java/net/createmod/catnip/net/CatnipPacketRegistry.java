// Stand-in for Catnip's CatnipPacketRegistry.
package net.createmod.catnip.net;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.createmod.catnip.net.base.BasePacketPayload;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class CatnipPacketRegistry {
    public static final Map<CustomPacketPayload.Type<?>, PacketType<?>> REGISTERED = new ConcurrentHashMap<>();
    private final String modId;
    private final int version;
    private final List<PacketType<?>> packets = new ArrayList<>();

    public CatnipPacketRegistry(String modId, int version) {
        this.modId = modId;
        this.version = version;
    }

    public void registerPacket(PacketType<?> type) { packets.add(type); }

    /**
     * This stub only fills the static REGISTERED map and never uses modId or version; nothing
     * reaches NeoForge's payload registrar.
     */
    public void registerAllPackets() {
        for (PacketType<?> type : packets) REGISTERED.put(type.type(), type);
    }

    public record PacketType<T extends BasePacketPayload>(CustomPacketPayload.Type<T> type, Class<T> clazz, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {}
}
