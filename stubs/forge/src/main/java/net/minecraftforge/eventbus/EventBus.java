// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.invoke.*;
import java.lang.reflect.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.ICancellableEvent;

public class EventBus implements IEventBus {
    static { if (System.getProperty("log4j2.loggerContextFactory") == null) System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); }
    public final net.neoforged.bus.api.IEventBus neo = BusBuilder.builder().build();

    @Override public <T extends Event> void addListener(Consumer<T> listener) { neo.addListener(listener); }

    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
        neo.addListener(priority.neo(), receiveCanceled, type, listener);
    }

    @Override public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            addMethod(sub, m.getParameterTypes()[0].asSubclass(Event.class), m, statics ? null : target);
        }
    }

    private <T extends Event> void addMethod(SubscribeEvent sub, Class<T> type, Method m, Object owner) {
        MethodHandle h;
        try { m.setAccessible(true); h = MethodHandles.lookup().unreflect(m); if (owner != null) h = h.bindTo(owner); }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        MethodHandle handle = h;
        addListener(sub.priority(), sub.receiveCanceled(), type, e -> {
            try { handle.invoke(e); } catch (RuntimeException | Error x) { throw x; } catch (Throwable t) { throw new RuntimeException(t); }
        });
    }

    @Override public boolean post(Event event) {
        neo.post(event);
        return event instanceof ICancellableEvent c && c.isCanceled();
    }
}
