/*
 * Provides a JEI category for bulk cooling recipes run through a fan, reusing Create's
 * multi-output fan category and only replacing the block drawn beside the fan with the snow golem
 * freezer models.
 */
package com.bravorio.fluidlogistics.compat.jei;

import com.simibubi.create.compat.jei.category.CreateRecipeCategory;
import com.simibubi.create.compat.jei.category.ProcessingViaFanCategory;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;
import com.bravorio.fluidlogistics.content.processing.cooling.BulkCoolingRecipe;
import com.bravorio.fluidlogistics.registry.AllPartialModels;

import net.minecraft.client.gui.GuiGraphics;

public class FanBulkCoolingCategory extends ProcessingViaFanCategory.MultiOutput<BulkCoolingRecipe> {

	public FanBulkCoolingCategory(CreateRecipeCategory.Info<BulkCoolingRecipe> info) {
		super(info);
	}

	@Override
	protected void renderAttachedBlock(GuiGraphics graphics) {
		// The cage is drawn at local (0, 0, 2), then the inert model is turned 180 degrees about
		// the vertical axis at (1, 0.15, 3), both at scale 24.
		AnimatedKinetics.defaultBlockElement(AllPartialModels.SNOW_GOLEM_FREEZER_CAGE)
			.scale(24)
			.atLocal(0, 0, 2)
			.render(graphics);
		AnimatedKinetics.defaultBlockElement(AllPartialModels.SNOW_GOLEM_FREEZER_INERT)
			.rotate(0, 180, 0)
			.scale(24)
			.atLocal(1, 0.15, 3)
			.render(graphics);
	}

}
