// Stand-in for NeoForge's AddPackFindersEvent.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    public final List<RepositorySource> sources = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) { this.packType = packType; }

    public PackType getPackType() { return packType; }
    /**
     * Just lists sources, while NeoForge's hands each to a consumer.
     */
    public void addRepositorySource(RepositorySource source) { sources.add(source); }
}
