// Stand-in for Minecraft 1.21.1's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<String, Recorder> buffers = new LinkedHashMap<>();
        public final List<String> log = new ArrayList<>();

        public BufferSource() {}
        @Override public VertexConsumer getBuffer(RenderType type) { return buffers.computeIfAbsent(type.toString(), k -> new Recorder(k, log)); }
        /**
         * Only logs here; the game draws and clears the pending buffers.
         */
        public void endBatch() { log.add("endBatch"); }
        public void endBatch(RenderType type) { log.add("endBatch " + type); }
    }

    class Recorder implements VertexConsumer {
        private final String name;
        private final List<String> log;
        public int vertices;

        public Recorder(String name, List<String> log) { this.name = name; this.log = log; }
        public VertexConsumer addVertex(float x, float y, float z) { vertices++; log.add(name + " vertex " + x + " " + y + " " + z); return this; }
    }
}
