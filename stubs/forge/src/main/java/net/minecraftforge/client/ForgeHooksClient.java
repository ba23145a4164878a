// Stand-in for Forge's ForgeHooksClient.
package net.minecraftforge.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ForgeHooksClient {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new ConcurrentHashMap<>();
    static final Map<Item, IClientItemExtensions> ITEM_EXTENSIONS = new ConcurrentHashMap<>();

    public static IClientItemExtensions extensionsOf(Item item) {
        // Runs initializeClient on the first lookup and caches the result; Forge calls it when the
        // item is constructed.
        return ITEM_EXTENSIONS.computeIfAbsent(item, i -> {
            IClientItemExtensions[] found = {IClientItemExtensions.DEFAULT};
            i.initializeClient(e -> found[0] = e);
            return found[0];
        });
    }
}
