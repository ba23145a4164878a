// Stand-in for Minecraft 1.21.1's LevelRenderer.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelRenderer {
    public static int getLightColor(BlockGetter level, BlockPos pos) {
        // Always no block light and full sky light here, whatever the position; the game reads the
        // level's light.
        return LightTexture.pack(0, 15);
    }
}
