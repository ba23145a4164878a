// Stand-in for Minecraft 1.21.1's PackResources.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    IoSupplier<InputStream> getRootResource(String... elements);
    IoSupplier<InputStream> getResource(PackType type, ResourceLocation location);
    void listResources(PackType type, String namespace, String path, ResourceOutput output);
    Set<String> getNamespaces(PackType type);
    PackLocationInfo location();
    @Override void close();

    @FunctionalInterface
    interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {}
}
