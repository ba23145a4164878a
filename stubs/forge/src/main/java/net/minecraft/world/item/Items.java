// Stand-in for Minecraft 1.20.1's Items (SRG names).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;

public class Items {
    /**
     * Air is a plain Item here, unlike the game's AirItem bound to the air block.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_41960_ = register("crafting_table", new BlockItem(Blocks.f_50091_, new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_151065_ = register("candle", new BlockItem(Blocks.f_152482_, new Item.Properties()));
    static { register("slime_ball", new Item(new Item.Properties())); }
    static { register("leather", new Item(new Item.Properties())); }
    private static Item register(String id, Item item) { return BuiltInRegistries.ITEM.register(new ResourceLocation(id), item); }
}
