// Stand-in for Minecraft 1.20.1's ItemLike (SRG names): anything that names an item (items, blocks).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
