// Stand-in for Minecraft 1.20.1's MultiBufferSource (SRG names).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
        /**
         * Binds the texture when the buffer is fetched; Minecraft binds it at draw.
         */
        @Override public VertexConsumer m_6299_(RenderType type) { if (type.texture != null) com.mojang.blaze3d.systems.RenderSystem.setShaderTexture(0, type.texture); return buffers.computeIfAbsent(type, t -> new BufferBuilder()); }
    }
}
