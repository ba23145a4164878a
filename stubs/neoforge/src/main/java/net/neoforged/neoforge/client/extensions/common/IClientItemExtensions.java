// Stand-in for NeoForge's IClientItemExtensions: client hooks of an item, here its custom item renderer.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();

    static IClientItemExtensions of(Item item) { return RegisterClientExtensionsEvent.ITEMS.get(item); }
    static IClientItemExtensions of(ItemStack stack) { return of(stack.getItem()); }
}
