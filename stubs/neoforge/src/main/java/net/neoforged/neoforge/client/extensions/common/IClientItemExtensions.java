// Stand-in for NeoForge's IClientItemExtensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();

    /**
     * Gives null for an item with no extensions, where NeoForge gives its DEFAULT instance.
     */
    static IClientItemExtensions of(Item item) { return RegisterClientExtensionsEvent.ITEMS.get(item); }
}
