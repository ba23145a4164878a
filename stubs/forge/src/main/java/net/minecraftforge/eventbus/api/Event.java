// Stand-in for Forge's eventbus Event: a NeoForge bus event, so the real net.neoforged:bus dispatches it.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {}
