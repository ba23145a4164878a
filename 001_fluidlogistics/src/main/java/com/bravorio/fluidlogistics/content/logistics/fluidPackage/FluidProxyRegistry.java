/*
 * Registers one proxy item per canonical fluid, and maps every non-empty registered fluid, source
 * or flowing, to that item. createKey and getFluid convert between a FluidStack and a proxy
 * ItemStack. Each key keeps only the fluid's component patch, stored in FLUID_PROXY_COMPONENTS,
 * with the amount fixed at 1. register has to run before createKey, because any fluid missing from
 * PROXIES makes createKey throw IllegalArgumentException.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.registry.AllDataComponents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Registers one proxy item per source fluid.
 * Fluid components are stored in
 * {@link AllDataComponents#FLUID_PROXY_COMPONENTS}.
 */
public final class FluidProxyRegistry {

    /**
     * An identity map is used because lookups go by Fluid object. Flowing variants get their own
     * entries, each pointing at the shared proxy.
     */
    private static final Map<Fluid, FluidProxyItem> PROXIES = new IdentityHashMap<>();
    /**
     * This stays empty until register replaces it with an immutable copy of the items created in
     * that call.
     */
    private static Collection<Item> items = List.of();

    private FluidProxyRegistry() {
    }

    public static void register(BlockEntityTypeAddBlocksEvent event) {
        Map<Fluid, FluidProxyItem> sourceProxies = new IdentityHashMap<>();
        List<Item> registeredItems = new ArrayList<>();
        // Sorting ids namespace-first fixes the order in which proxy items are registered.
        for (ResourceLocation fluidId : BuiltInRegistries.FLUID.keySet()
            .stream()
            .sorted(ResourceLocation::compareNamespaced)
            .toList()) {
            Fluid fluid = BuiltInRegistries.FLUID.get(fluidId);
            if (fluid == Fluids.EMPTY) {
                continue;
            }
            // A flowing fluid and its source resolve to the same key, so whichever comes first
            // creates the item. For example, minecraft:flowing_water and minecraft:water share
            // "fluid_proxy/minecraft/water".
            Fluid source = canonicalFluid(fluid);
            FluidProxyItem proxy = sourceProxies.get(source);
            if (proxy == null) {
                ResourceLocation sourceId = BuiltInRegistries.FLUID.getKey(source);
                proxy = Registry.register(
                    BuiltInRegistries.ITEM,
                    FluidLogistics
                        .asResource("fluid_proxy/" + sourceId.getNamespace() + "/" + sourceId.getPath()),
                    new FluidProxyItem(source)
                );
                sourceProxies.put(source, proxy);
                registeredItems.add(proxy);
            }
            PROXIES.put(fluid, proxy);
        }
        items = List.copyOf(registeredItems);
    }

    public static ItemStack createKey(FluidStack fluid) {
        if (fluid.isEmpty()) {
            return ItemStack.EMPTY;
        }
        FluidProxyItem item = PROXIES.get(fluid.getFluid());
        if (item == null) {
            throw new IllegalArgumentException(
                "No fluid proxy registered for " + BuiltInRegistries.FLUID.getKey(fluid.getFluid())
            );
        }
        // Rebuilding on the proxy's source fluid with amount 1 makes keys independent of quantity
        // and flow state. So 1000 mB of flowing water gives the same key as 1 mB of still water
        // with equal components.
        FluidStack normalized = new FluidStack(item.getFluid(), 1);
        normalized.applyComponents(fluid.getComponents());
        DataComponentPatch components = normalized.getComponentsPatch();
        ItemStack key = new ItemStack(item);
        // Leaving the component unset when the patch is empty keeps plain keys identical to a
        // fresh ItemStack of the item.
        if (!components.isEmpty()) {
            key.set(AllDataComponents.FLUID_PROXY_COMPONENTS, components);
        }
        return key;
    }

    public static FluidStack getFluid(ItemStack stack) {
        if (!isProxy(stack)) {
            return FluidStack.EMPTY;
        }
        FluidProxyItem item = (FluidProxyItem) stack.getItem();
        FluidStack fluid = new FluidStack(item.getFluid(), 1);
        // A stack without the component decodes to the bare fluid with amount 1.
        fluid.applyComponents(stack.getOrDefault(AllDataComponents.FLUID_PROXY_COMPONENTS, DataComponentPatch.EMPTY));
        return fluid;
    }

    public static boolean isProxy(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() instanceof FluidProxyItem;
    }

    public static Collection<Item> items() {
        return items;
    }

    /**
     * The source fluid is returned only when the pair is consistent. Both must be registered, the
     * source's own source and flowing must point back to the same pair, and the fluid must be one
     * of the two. Otherwise the fluid keeps its own proxy.
     */
    private static Fluid canonicalFluid(Fluid fluid) {
        if (fluid instanceof FlowingFluid flowing) {
            Fluid source = flowing.getSource();
            Fluid flow = flowing.getFlowing();
            if (source instanceof FlowingFluid sourceFlow && source != Fluids.EMPTY
                && BuiltInRegistries.FLUID.containsValue(source) && BuiltInRegistries.FLUID.containsValue(flow)
                && sourceFlow.getSource() == source && sourceFlow.getFlowing() == flow && (fluid == source
                    || fluid == flow)) {
                return source;
            }
        }
        return fluid;
    }
}
