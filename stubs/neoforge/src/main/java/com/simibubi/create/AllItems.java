// Stand-in for Create 6's AllItems.
package com.simibubi.create;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class AllItems {
    /**
     * A plain Item registered when the class loads, where Create's field holds a registry entry
     * for its own cake item.
     */
    public static final Item CREATIVE_BLAZE_CAKE = Registry.register(BuiltInRegistries.ITEM, Create.asResource("creative_blaze_cake"), new Item(new Item.Properties()));

    private AllItems() {}
}
