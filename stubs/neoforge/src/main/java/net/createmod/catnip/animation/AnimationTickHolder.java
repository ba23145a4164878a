// Stand-in for Catnip's AnimationTickHolder: animation time in ticks, taken from the level's game time.
package net.createmod.catnip.animation;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public final class AnimationTickHolder {
    private AnimationTickHolder() {}

    public static float getRenderTime(LevelAccessor level) {
        return level instanceof Level l ? l.getGameTime() : 0;
    }
}
