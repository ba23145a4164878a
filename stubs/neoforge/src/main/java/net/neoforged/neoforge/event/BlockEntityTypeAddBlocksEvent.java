// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Has no members here, unlike NeoForge's event, which lets listeners add valid blocks to a type.
 */
public class BlockEntityTypeAddBlocksEvent extends Event implements IModBusEvent {
}
