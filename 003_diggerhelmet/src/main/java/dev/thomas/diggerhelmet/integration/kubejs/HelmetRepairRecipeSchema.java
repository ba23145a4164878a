package dev.thomas.diggerhelmet.integration.kubejs;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;

/**
 * Schema for helmet repair recipes in KubeJS.
 */
public interface HelmetRepairRecipeSchema {
    /**
     * The repair percentage is an optional float, so scripts may leave it out of a repair recipe.
     */
    RecipeKey<Float> REPAIR_PERCENTAGE = NumberComponent.FLOAT.key("repairPercentage").defaultOptional();
    
    // Create a schema that includes our custom components
    RecipeSchema SCHEMA = new RecipeSchema(
        HelmetRepairRecipeJS.class,
        HelmetRepairRecipeJS::new,
        REPAIR_PERCENTAGE // Use the defined component
    );
}
