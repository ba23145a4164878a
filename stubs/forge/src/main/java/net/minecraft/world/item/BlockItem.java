// Stand-in for Minecraft 1.20.1's BlockItem (SRG names).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; f_41373_.put(block, this); }
}
