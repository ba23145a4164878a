/*
 * Rewrites item keys in packages and stock orders to their current form through
 * PackageResources.normalizeKey. Each level builds new objects: normalizeKey yields a new stack,
 * normalizeOrder rebuilds every entry keeping its count, normalizeOrderContext rebuilds the
 * ordered stacks and each crafting pattern, and normalizePackageOrder applies this to a package's
 * order data on a copy.
 */
package com.bravorio.fluidlogistics.migration.item;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.stockTicker.PackageOrder;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import com.bravorio.fluidlogistics.api.packager.PackageResources;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class LegacyFluidKeyMigration {

	private LegacyFluidKeyMigration() {
	}

	public static ItemStack normalizeKey(ItemStack stack) {
		// For empty stacks, or before PackageResources is bootstrapped, no normalization is tried
		// and a copy is returned.
		if (stack.isEmpty() || !PackageResources.isBootstrapped()) {
			return stack.copy();
		}
		// When no replacement key is found, a copy of the input is returned rather than the input
		// itself.
		return PackageResources.normalizeKey(stack).orElseGet(stack::copy);
	}

	public static PackageOrder normalizeOrder(PackageOrder order) {
		// Counts stay as they are and only keys change, e.g. 500 of a legacy key becomes 500 of
		// its normalized key.
		return new PackageOrder(order.stacks().stream()
			.map(stack -> new BigItemStack(normalizeKey(stack.stack), stack.count))
			.toList());
	}

	@Nullable
	public static PackageOrderWithCrafts normalizeOrderContext(@Nullable PackageOrderWithCrafts context) {
		// Null passes through, so orders without context stay without one.
		if (context == null) {
			return null;
		}

		return new PackageOrderWithCrafts(
			normalizeOrder(context.orderedStacks()),
			context.orderedCrafts().stream()
				.map(entry -> new PackageOrderWithCrafts.CraftingEntry(normalizeOrder(entry.pattern()), entry.count()))
				.toList()
		);
	}

	public static ItemStack normalizePackageOrder(ItemStack packageStack) {
		ItemStack copy = packageStack.copy();
		PackageItem.PackageOrderData data = copy.get(AllDataComponents.PACKAGE_ORDER_DATA);
		// Packages with no order data or no order context come back as a plain copy.
		if (data == null || data.orderContext() == null) {
			return copy;
		}

		// Every other order data field is carried over unchanged; only the order context is
		// normalized.
		copy.set(AllDataComponents.PACKAGE_ORDER_DATA, new PackageItem.PackageOrderData(
			data.orderId(),
			data.linkIndex(),
			data.isFinalLink(),
			data.fragmentIndex(),
			data.isFinal(),
			normalizeOrderContext(data.orderContext())
		));
		return copy;
	}
}
