// Stand-in for EMI's EmiRecipeCategory.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;
import net.minecraft.resources.ResourceLocation;

public class EmiRecipeCategory {
    public final ResourceLocation id;
    public final EmiStack icon;

    public EmiRecipeCategory(ResourceLocation id, EmiStack icon) { this.id = id; this.icon = icon; }
}
