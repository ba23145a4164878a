/*
 * Registers the helmet_repair recipe schema with KubeJS under the id diggerhelmet:helmet_repair,
 * then logs that it did so. The schema's single key is an optional float, repairPercentage.
 */
package dev.thomas.diggerhelmet.integration.kubejs;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;
import dev.thomas.diggerhelmet.DiggerHelmet;

import net.minecraft.resources.ResourceLocation;

/**
 * KubeJS plugin for the Digger Helmet mod.
 */
public class DiggerHelmetKubeJSPlugin extends KubeJSPlugin {
    @Override
    public void registerRecipeSchemas(RegisterRecipeSchemasEvent event) {
        // Register the repair recipe schema
        event.register(ResourceLocation.fromNamespaceAndPath("diggerhelmet", "helmet_repair"), HelmetRepairRecipeSchema.SCHEMA);
        
        DiggerHelmet.LOGGER.info("Registered Digger Helmet repair recipe schema for KubeJS");
    }
}
