// Stand-in for Minecraft 1.20.1's BlockTags (Forge's create).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.BLOCK, id); }
    private BlockTags() {}
}
