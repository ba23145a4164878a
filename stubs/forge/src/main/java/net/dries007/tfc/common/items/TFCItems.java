// Stand-in for TFC's items.
package net.dries007.tfc.common.items;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class TFCItems {
    static {
        for (String metal : new String[] {"copper", "bismuth_bronze", "black_bronze", "bronze", "wrought_iron", "steel", "black_steel", "blue_steel", "red_steel"}) {
            register("metal/helmet/" + metal, new Item.Properties().m_41487_(1));
            register("metal/ingot/" + metal, new Item.Properties());
        }
        register("metal/hammer/copper", new Item.Properties().m_41503_(500));
        register("metal/shears/copper", new Item.Properties().m_41503_(500));
        register("candle", new Item.Properties());
    }
    /**
     * Plain Items enter the registry at class load; TFC uses a deferred register.
     */
    private static void register(String path, Item.Properties p) { BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("tfc", path), new Item(p)); }
}
