/*
 * Builds HelmetUpgradeRecipe instances from recipe JSON and moves them through a network buffer.
 * The JSON path reads the string ids baseHelmet, tfcHelmet and result plus an optional category,
 * while the buffer path reads the category followed by the three ids in the same order that
 * m_6178_ writes them.
 */
package dev.thomas.diggerhelmet.common.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Serializer for HelmetUpgradeRecipe.
 */
public class HelmetUpgradeRecipeSerializer implements RecipeSerializer<HelmetUpgradeRecipe> {

	@Override
	public HelmetUpgradeRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
		CraftingBookCategory category = parseCategory(json);

		ResourceLocation baseHelmetId = ResourceLocation.parse(
				json.get("baseHelmet").getAsString());

		ResourceLocation tfcHelmetId = ResourceLocation.parse(
				json.get("tfcHelmet").getAsString());

		ResourceLocation resultHelmetId = ResourceLocation.parse(
				json.get("result").getAsString());

		return new HelmetUpgradeRecipe(recipeId, category, baseHelmetId, tfcHelmetId, resultHelmetId);
	}

	private static CraftingBookCategory parseCategory(JsonObject json) {
		// A missing category uses the MISC name, and a name matching no constant also falls back
		// to MISC.
		String name = json.has("category") ? json.get("category").getAsString() : CraftingBookCategory.MISC.m_7912_();

		for (CraftingBookCategory category : CraftingBookCategory.values()) {
			if (category.m_7912_().equals(name)) {
				return category;
			}
		}

		return CraftingBookCategory.MISC;
	}

	@Override
	public HelmetUpgradeRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
		// Read order must mirror m_6178_: category first, then the base, lower and result helmet
		// ids.
		CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);

		ResourceLocation baseHelmetId = buffer.m_130281_();

		ResourceLocation tfcHelmetId = buffer.m_130281_();

		ResourceLocation resultHelmetId = buffer.m_130281_();

		return new HelmetUpgradeRecipe(recipeId, category, baseHelmetId, tfcHelmetId, resultHelmetId);
	}

	@Override
	public void m_6178_(FriendlyByteBuf buffer, HelmetUpgradeRecipe recipe) {
		// Writing in the order m_8005_ reads matters; changing one side alone misaligns every
		// field after it.
		buffer.m_130068_(recipe.m_245232_());
		buffer.m_130085_(recipe.getBaseHelmetId());
		buffer.m_130085_(recipe.getTfcHelmetId());
		buffer.m_130085_(recipe.getResultHelmetId());
	}
}
