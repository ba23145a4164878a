// Stand-in for Create 6's CustomRenderedItems.
package com.simibubi.create.foundation.item.render;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.item.Item;

public class CustomRenderedItems {
    private static final Set<Item> ITEMS = new LinkedHashSet<>();

    public static void register(Item item) { ITEMS.add(item); }
    public static void forEach(Consumer<Item> consumer) { ITEMS.forEach(consumer); }
}
