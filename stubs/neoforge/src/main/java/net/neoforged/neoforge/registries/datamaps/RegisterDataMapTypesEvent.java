// Stand-in for NeoForge's RegisterDataMapTypesEvent.
package net.neoforged.neoforge.registries.datamaps;

import java.util.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterDataMapTypesEvent extends Event implements IModBusEvent {
    public final List<DataMapType<?, ?>> types = new ArrayList<>();

    public void register(DataMapType<?, ?> type) {
        for (DataMapType<?, ?> other : types) {
            if (other.registryKey().equals(type.registryKey()) && other.id().equals(type.id())) throw new IllegalStateException("Duplicate data map " + type);
        }
        types.add(type);
    }
}
