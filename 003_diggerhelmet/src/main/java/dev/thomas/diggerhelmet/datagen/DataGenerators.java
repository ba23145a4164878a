/*
 * Adds two data providers to Forge's data generation run when the gather-data event fires on the
 * mod bus; both write into the generator's pack output and run only when the run includes server
 * data.
 */
package dev.thomas.diggerhelmet.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the data providers to Forge's data run.
 */
@Mod.EventBusSubscriber(modid = "diggerhelmet", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // The datapack registry provider also receives the event's lookup provider, which it needs
        // to resolve registry entries.
        generator.addProvider(event.includeServer(), new ModDatapackRegistryProvider(output, event.getLookupProvider()));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifiersProvider(output));
    }
}
