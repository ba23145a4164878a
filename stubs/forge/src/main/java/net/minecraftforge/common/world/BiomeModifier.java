// Stand-in for Forge's BiomeModifier: a datapack entry that edits biomes; codec() writes and reads its JSON (with "type").
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

public interface BiomeModifier {
    Codec<? extends BiomeModifier> codec();
}
