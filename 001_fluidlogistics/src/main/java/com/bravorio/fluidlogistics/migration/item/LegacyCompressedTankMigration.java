/*
 * Converts a legacy compressed tank item into a fluid package holding the same fluid, either when
 * used in hand or through direct calls to recover. canRecover gates both paths: a single-count
 * tank with a non-empty, registered fluid and no package fluid content yet.
 */
package com.bravorio.fluidlogistics.migration.item;

import com.bravorio.fluidlogistics.content.logistics.fluidPackage.CompressedTankItem;
import com.bravorio.fluidlogistics.datacomponent.PackageFluidContents;
import com.bravorio.fluidlogistics.registry.AllDataComponents;
import com.bravorio.fluidlogistics.registry.AllItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

public final class LegacyCompressedTankMigration {

	private LegacyCompressedTankMigration() {
	}

	public static InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!canRecover(stack)) {
			return InteractionResultHolder.pass(stack);
		}
		// On the client the stack comes back unchanged; only the server side builds the
		// replacement package.
		return InteractionResultHolder.success(level.isClientSide() ? stack : recover(stack));
	}

	// Turns a legacy compressed tank into a fluid package carrying the same fluid
	public static ItemStack recover(ItemStack stack) {
		// Ineligible stacks come back as the same instance, not a copy.
		if (!canRecover(stack)) {
			return stack;
		}

		FluidStack fluid = CompressedTankItem.getFluid(stack);
		ItemStack result = AllItems.createFluidPackage();
		// Every component change on the tank carries over to the package except the old tank
		// content, which is replaced next by a one-entry package content.
		result.applyComponents(stack.getComponentsPatch()
			.forget(component -> component == AllDataComponents.FLUID_TANK_CONTENT));
		result.set(AllDataComponents.PACKAGE_FLUID_CONTENT, PackageFluidContents.single(fluid));
		return result;
	}

	private static boolean canRecover(ItemStack stack) {
		// The count must be exactly 1, so a stack of several tanks is not merged into one package;
		// a stack already carrying package content is treated as converted.
		if (stack.getCount() != 1 || !CompressedTankItem.isFluidStack(stack)
			|| stack.has(AllDataComponents.PACKAGE_FLUID_CONTENT)) {
			return false;
		}

		FluidStack fluid = CompressedTankItem.getFluid(stack);
		// Empty fluid is rejected before it could reach PackageFluidContents.single, whose
		// constructor throws on empty entries; fluids absent from the fluid registry are refused
		// too.
		return !fluid.isEmpty() && BuiltInRegistries.FLUID.containsValue(fluid.getFluid());
	}
}
