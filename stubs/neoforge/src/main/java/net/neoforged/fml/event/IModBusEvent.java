// Stand-in for NeoForge's IModBusEvent: marker of events that travel on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
