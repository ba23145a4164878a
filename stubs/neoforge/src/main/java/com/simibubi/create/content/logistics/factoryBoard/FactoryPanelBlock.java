// Stand-in for Create 6's FactoryPanelBlock.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class FactoryPanelBlock {
    public enum PanelSlot {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

        public static final StreamCodec<FriendlyByteBuf, PanelSlot> STREAM_CODEC =
            StreamCodec.of((buf, slot) -> buf.writeVarInt(slot.ordinal()), buf -> values()[buf.readVarInt()]);
    }
}
