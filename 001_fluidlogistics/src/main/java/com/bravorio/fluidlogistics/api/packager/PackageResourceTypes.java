/*
 * Supplies the one built-in package resource type: fluids, with amounts in millibuckets.
 * FluidResourceType moves entries between PackageResource lists and the PACKAGE_FLUID_CONTENT
 * component on a package. It turns each key into a fluid through FluidProxyRegistry and back
 * again. The shared FLUID_TYPE instance is what PackageResources maps under the FLUID id.
 */
package com.bravorio.fluidlogistics.api.packager;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.CompressedTankItem;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidProxyRegistry;
import com.bravorio.fluidlogistics.datacomponent.FluidTankContent;
import com.bravorio.fluidlogistics.datacomponent.PackageFluidContents;
import com.bravorio.fluidlogistics.registry.AllDataComponents;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * The built-in resource types. Fluids travel as entries of PACKAGE_FLUID_CONTENT and are keyed by
 * their fluid proxy item.
 */
public final class PackageResourceTypes {

    /**
     * Every entry read back by getPackageResources carries this id as its typeId.
     */
    public static final ResourceLocation FLUID = FluidLogistics.asResource("fluid");

    /**
     * One package carries at most 8,000 mB in total, the content of one fluid tank block.
     */
    static final int FLUID_PER_PACKAGE = 8_000;

    /**
     * One stateless instance, package-private so that only PackageResources and this class can
     * reach it.
     */
    static final PackageResourceType FLUID_TYPE = new FluidResourceType();

    private PackageResourceTypes() {
    }

    public static ItemStack createFluidKey(FluidStack fluid) {
        return FluidProxyRegistry.createKey(fluid);
    }

    public static FluidStack getFluid(ItemStack key) {
        return FluidProxyRegistry.getFluid(key);
    }

    private static final class FluidResourceType implements PackageResourceType {

        @Override
        public ResourceLocation id() {
            return FLUID;
        }

        @Override
        public int maxPerPackage(ItemStack key) {
            // The cap ignores the key, so every fluid gets the same 8,000 mB limit.
            return FLUID_PER_PACKAGE;
        }

        @Override
        public void setPackageResources(ItemStack box, List<PackageResource> resources) {
            // An empty list removes the component instead of storing an empty one.
            if (resources.isEmpty()) {
                box.remove(AllDataComponents.PACKAGE_FLUID_CONTENT);
                return;
            }
            // Each entry's key is turned back into its fluid and resized to the entry's amount;
            // the stored tanks keep the list's order.
            box.set(AllDataComponents.PACKAGE_FLUID_CONTENT, new PackageFluidContents(resources.stream()
                .map(resource -> new FluidTankContent(getFluid(resource.key()).copyWithAmount(resource.amount())))
                .toList()));
        }

        @Override
        public List<PackageResource> getPackageResources(ItemStack box) {
            PackageFluidContents contents = box.get(AllDataComponents.PACKAGE_FLUID_CONTENT);
            // A box without the component has no fluid entries.
            if (contents == null) {
                return List.of();
            }
            // Each tank gets a fresh key built from its fluid and keeps the tank's amount.
            return contents.tanks().stream()
                .map(tank -> new PackageResource(FLUID, createFluidKey(tank.fluid()), tank.fluid().getAmount()))
                .toList();
        }

        @Override
        public Set<DataComponentType<?>> packageComponents() {
            return Set.of(AllDataComponents.PACKAGE_FLUID_CONTENT);
        }

        @Override
        public Optional<ItemStack> normalizeKey(ItemStack stack) {
            // Proxies are rebuilt at count 1. A legacy compressed tank stands for the fluid it holds.
            FluidStack fluid = FluidProxyRegistry.isProxy(stack) ? getFluid(stack)
                : CompressedTankItem.isFluidStack(stack) ? CompressedTankItem.getFluid(stack) : FluidStack.EMPTY;
            // An empty result tells PackageResources.findType that this stack is not a fluid
            // resource.
            return fluid.isEmpty() ? Optional.empty() : Optional.of(createFluidKey(fluid));
        }

        @Override
        public Component name(ItemStack key) {
            return getFluid(key).getHoverName();
        }

        @Override
        public String formatAmount(int amount, PackageResourceDisplay.Format format) {
            // Below a bucket the amount is shown in mB, otherwise in buckets with at most one
            // decimal: 250 gives "250mB", 1500 gives "1.5B" and 2000 gives "2B".
            if (amount < 1000) {
                return amount + "mB";
            }
            // Locale.ROOT keeps the decimal point a dot in every locale; %.1f rounds half up, so
            // 1250 gives "1.3".
            String buckets = String.format(Locale.ROOT, "%.1f", amount / 1000.0);
            // The trailing ".0" is stripped, so 1040 formats as "1.0" and is shown as "1B".
            return (buckets.endsWith(".0") ? buckets.substring(0, buckets.length() - 2) : buckets) + "B";
        }
    }
}
