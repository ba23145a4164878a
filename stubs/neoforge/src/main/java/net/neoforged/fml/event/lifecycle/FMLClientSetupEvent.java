// Stand-in for NeoForge's FMLClientSetupEvent: client setup, fired on the mod bus after common setup.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
