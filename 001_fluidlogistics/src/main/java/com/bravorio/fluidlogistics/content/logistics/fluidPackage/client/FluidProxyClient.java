/*
 * Registers client-only hooks on the mod event bus for every item returned by
 * FluidProxyRegistry.items(). It gives all of them one custom renderer, and it injects a hidden
 * built-in resource pack that supplies their item models. The renderer is created once per
 * registration event and shared by all those items. The pack is offered only while client
 * resources are being gathered, and each time it is opened it builds a fresh FluidProxyModelPack.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage.client;

import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;

import java.util.Optional;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;

@EventBusSubscriber(modid = "fluidlogistics", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class FluidProxyClient {
    private FluidProxyClient() {
    }

    @SubscribeEvent
    static void registerExtensions(RegisterClientExtensionsEvent event) {
        // A single renderer instance is handed back by getCustomRenderer for every item in the
        // registration below.
        FluidProxyItemRenderer renderer = new FluidProxyItemRenderer();
        // The item list is read when this event fires, so every proxy item must already be in
        // FluidProxyRegistry by then.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        }, FluidProxyRegistry.items().toArray(Item[]::new));
    }

    @SubscribeEvent
    static void addModelPack(AddPackFindersEvent event) {
        // Pack finders also run for server data packs; these models are only meaningful as client
        // resources.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) {
            return;
        }

        PackLocationInfo location = new PackLocationInfo(
            "fluidlogistics:fluid_proxy_models",
            Component.literal("Fluid proxies"),
            PackSource.BUILT_IN,
            Optional.empty()
        );
        Pack.ResourcesSupplier resources = new Pack.ResourcesSupplier() {

            @Override
            public PackResources openPrimary(PackLocationInfo info) {
                return new FluidProxyModelPack(info);
            }

            @Override
            public PackResources openFull(PackLocationInfo info, Pack.Metadata metadata) {
                return new FluidProxyModelPack(info);
            }

        };
        // readMetaAndCreate reads the pack.mcmeta that FluidProxyModelPack generates and can
        // return null. The config marks the pack required and places it at the bottom, below other
        // packs.
        Pack pack = Pack.readMetaAndCreate(
            location,
            resources,
            PackType.CLIENT_RESOURCES,
            new PackSelectionConfig(true, Pack.Position.BOTTOM, false)
        );
        if (pack != null) {
            // hidden() keeps the pack out of the player's pack selection screen while it still
            // loads.
            event.addRepositorySource(consumer -> consumer.accept(pack.hidden()));
        }
    }
}
