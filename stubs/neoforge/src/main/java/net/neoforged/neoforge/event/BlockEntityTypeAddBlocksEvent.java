// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent: mod-bus event fired after all registry events, before registries freeze.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BlockEntityTypeAddBlocksEvent extends Event implements IModBusEvent {
}
