// Stand-in for Catnip's AnimationTickHolder.
package net.createmod.catnip.animation;

import net.minecraft.world.level.*;

public final class AnimationTickHolder {
    private AnimationTickHolder() {}

    /**
     * This stub gives whole game ticks only; Catnip's adds the partial tick.
     */
    public static float getRenderTime(LevelAccessor level) {
        return level instanceof Level l ? l.getGameTime() : 0;
    }
}
