// Stand-in for Forge's GatherDataEvent.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator; private final CompletableFuture<HolderLookup.Provider> lookupProvider; private final boolean server;
    public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean server) { this.generator = generator; this.lookupProvider = lookupProvider; this.server = server; }
    public DataGenerator getGenerator() { return generator; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
    public boolean includeServer() { return server; }
}
