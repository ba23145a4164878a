// Stand-in for Forge's ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        work.add(task); futures.add(f);
        return f;
    }

    /**
     * Queued tasks run only when this is called, in order. Forge's loader runs them itself after
     * dispatch. A throwing task stops the loop here, with later tasks still queued and their
     * futures pending.
     */
    public void runEnqueuedWork() {
        for (int i = 0; i < work.size(); i++) {
            try { work.get(i).run(); futures.get(i).complete(null); } catch (Throwable t) { futures.get(i).completeExceptionally(t); throw t; }
        }
        work.clear(); futures.clear();
    }
}
