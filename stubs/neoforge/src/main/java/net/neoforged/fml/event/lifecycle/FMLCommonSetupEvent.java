// Stand-in for NeoForge's FMLCommonSetupEvent: common setup, fired on the mod bus after registration.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
