// Stand-in for Forge's BiomeModifier.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

public interface BiomeModifier {
    Codec<? extends BiomeModifier> codec();
}
