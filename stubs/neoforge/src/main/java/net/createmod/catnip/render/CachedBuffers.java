// Stand-in for Catnip's CachedBuffers.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.world.level.block.state.BlockState;

public final class CachedBuffers {
    private CachedBuffers() {}

    /**
     * Builds a new buffer every call in this stub, whereas Catnip caches and reuses one.
     */
    public static SuperByteBuffer partial(PartialModel partial, BlockState referenceState) { return new SuperByteBuffer(partial, referenceState); }
}
