// Stand-in for Minecraft 1.21.1's Pack.
package net.minecraft.server.packs.repository;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.resources.IoSupplier;

public class Pack {
    private final PackLocationInfo location;
    private final ResourcesSupplier resources;
    private final Metadata metadata;
    private final PackSelectionConfig selectionConfig;
    private final boolean hidden;

    public Pack(PackLocationInfo location, ResourcesSupplier resources, Metadata metadata, PackSelectionConfig selectionConfig) { this(location, resources, metadata, selectionConfig, false); }
    private Pack(PackLocationInfo location, ResourcesSupplier resources, Metadata metadata, PackSelectionConfig selectionConfig, boolean hidden) {
        this.location = location; this.resources = resources; this.metadata = metadata; this.selectionConfig = selectionConfig; this.hidden = hidden;
    }

    /**
     * The type argument is ignored here; the game uses it to check pack-format compatibility.
     */
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig config) {
        Metadata metadata = readPackMetadata(location, resources);
        return metadata == null ? null : new Pack(location, resources, metadata, config);
    }
    private static Metadata readPackMetadata(PackLocationInfo location, ResourcesSupplier resources) {
        try (PackResources pack = resources.openPrimary(location)) {
            IoSupplier<InputStream> meta = pack.getRootResource("pack.mcmeta");
            if (meta == null) return null;
            try (InputStream in = meta.get()) {
                JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
                // Only a string description works here; an object-form text component throws, so
                // the pack reads as null, whereas the game parses it as a component.
                Component description = Component.literal(root.has("description") ? root.get("description").getAsString() : "");
                return new Metadata(description, root.get("pack_format").getAsInt());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public PackLocationInfo location() { return location; }
    public PackResources open() { return resources.openFull(location, metadata); }
    public Pack hidden() { return new Pack(location, resources, metadata, selectionConfig, true); }

    public enum Position { TOP, BOTTOM }

    public record Metadata(Component description, int packFormat) {}

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo location);
        PackResources openFull(PackLocationInfo location, Metadata metadata);
    }
}
