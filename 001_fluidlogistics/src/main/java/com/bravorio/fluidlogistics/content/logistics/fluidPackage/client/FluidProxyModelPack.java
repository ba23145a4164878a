/*
 * Serves a virtual client resource pack. Every item model in it is the same small JSON that
 * parents the shared fluid_proxy item model. It builds pack.mcmeta on demand using the running
 * game's client pack format. It answers direct lookups only for fluidlogistics paths under
 * models/item/fluid_proxy/ that resolve to a FluidProxyItem. Listings enumerate one model per
 * FluidProxyRegistry item. No files or streams are held, so close has nothing to release.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage.client;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyItem;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import net.minecraft.SharedConstants;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.item.Item;

final class FluidProxyModelPack extends AbstractPackResources {
    /**
     * Shared by every served model. Each supplier wraps it in a new stream, so concurrent reads
     * never share a position.
     */
    private static final byte[] MODEL = "{\"parent\":\"fluidlogistics:item/fluid_proxy/item\"}".getBytes(StandardCharsets.UTF_8);

    FluidProxyModelPack(PackLocationInfo location) {
        super(location);
    }

    @Override
    public IoSupplier<InputStream> getRootResource(String... elements) {
        // pack.mcmeta is the only root file. A null supplier tells the pack loader that any other
        // root resource is absent.
        if (elements.length == 1 && elements[0].equals("pack.mcmeta")) {
            // The format is looked up at each call, so the metadata always matches the running
            // game's client pack version.
            int format = SharedConstants.getCurrentVersion().getPackVersion(PackType.CLIENT_RESOURCES);
            byte[] metadata = ("{\"pack\":{\"pack_format\":" + format + ",\"description\":\"Fluid proxies\"}}")
                .getBytes(StandardCharsets.UTF_8);
            return () -> new ByteArrayInputStream(metadata);
        }
        return null;
    }

    @Override
    public IoSupplier<InputStream> getResource(PackType type, ResourceLocation location) {
        if (type == PackType.CLIENT_RESOURCES
            && location.getNamespace().equals("fluidlogistics")
            && location.getPath().startsWith("models/item/fluid_proxy/")
            && location.getPath().endsWith(".json")) {
            String path = location.getPath();
            // Strips the "models/item/" prefix and the ".json" suffix. For example,
            // "models/item/fluid_proxy/water.json" yields "fluid_proxy/water", which
            // FluidLogistics.asResource turns into the item id.
            ResourceLocation itemId = FluidLogistics.asResource(path.substring("models/item/"
                .length(), path.length() - ".json".length()));
            // A path that fits the pattern but names an unregistered or ordinary item gets null,
            // so that model falls through to other packs.
            if (!(BuiltInRegistries.ITEM.get(itemId) instanceof FluidProxyItem)) {
                return null;
            }
            return () -> new ByteArrayInputStream(MODEL);
        }
        return null;
    }

    @Override
    public void listResources(PackType type, String namespace, String path, PackResources.ResourceOutput output) {
        if (type != PackType.CLIENT_RESOURCES || !namespace.equals("fluidlogistics")) {
            return;
        }

        // A listing covers the registry items rather than parsing the requested path, so only
        // models for known proxies are reported.
        for (Item item : FluidProxyRegistry.items()) {
            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
            ResourceLocation model = itemId.withPath("models/item/" + itemId.getPath() + ".json");
            // An empty prefix lists everything. A prefix such as "models/item" matches
            // "models/item/…json" because of the added slash, while "models/ite" does not.
            if (path.isEmpty() || model.getPath().startsWith(path + "/")) {
                output.accept(model, () -> new ByteArrayInputStream(MODEL));
            }
        }
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        // The namespace is declared only for client resources, so data pack loading never asks
        // this pack for anything.
        return type == PackType.CLIENT_RESOURCES ? Set.of("fluidlogistics") : Set.of();
    }

    @Override
    public void close() {
    }
}
