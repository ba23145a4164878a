// Stand-in for Forge's IEventBus: listeners by lambda or by @SubscribeEvent methods; post returns true when canceled.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener);
    void register(Object target);
    boolean post(Event event);
}
