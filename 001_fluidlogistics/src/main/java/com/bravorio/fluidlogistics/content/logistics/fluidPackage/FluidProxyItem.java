/*
 * Defines the item type whose stacks act as keys for a single fluid. FluidProxyRegistry creates
 * these items and decodes the fluid a stack stands for. The stack's name comes from that decoded
 * fluid, and the creator mod id is the fluid's registry namespace. The static listener rewrites
 * advanced tooltips of proxy stacks. It swaps the item-id line for the fluid's id, removes one
 * matching component-count line below it, and inserts FluidTooltipHelper lines under the id.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage;

import com.bravorio.fluidlogistics.foundation.gui.FluidTooltipHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Item standing in for a single fluid, used as a resource key.
 */
@EventBusSubscriber(modid = "fluidlogistics")
public final class FluidProxyItem extends Item {

    /**
     * This is the fluid given by FluidProxyRegistry, which is the canonical source fluid for
     * flowing pairs.
     */
    private final Fluid fluid;

    FluidProxyItem(Fluid fluid) {
        super(new Properties().stacksTo(1));
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid;
    }

    @Override
    public Component getName(ItemStack stack) {
        // The name is resolved from the stack, so components stored on the key can affect it.
        return FluidProxyRegistry.getFluid(stack)
            .getHoverName();
    }

    public String getCreatorModId(ItemStack stack) {
        return BuiltInRegistries.FLUID.getKey(fluid)
            .getNamespace();
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!event.getFlags()
            .isAdvanced() || !FluidProxyRegistry.isProxy(stack)) {
            return;
        }

        List<Component> tooltip = event.getToolTip();
        Component itemId = Component
            .literal(BuiltInRegistries.ITEM.getKey(stack.getItem())
                .toString())
            .withStyle(ChatFormatting.DARK_GRAY);
        int itemIdIndex = tooltip.indexOf(itemId);
        // Without the id line there is nothing to anchor to, so the tooltip stays unchanged.
        if (itemIdIndex < 0) {
            return;
        }

        FluidStack contents = FluidProxyRegistry.getFluid(stack);
        tooltip.set(itemIdIndex, Component
            .literal(BuiltInRegistries.FLUID.getKey(contents.getFluid())
                .toString())
            .withStyle(ChatFormatting.DARK_GRAY));
        Component itemComponents = Component
            .translatable("item.components", stack.getComponents()
                .size())
            .withStyle(ChatFormatting.DARK_GRAY);
        // Only lines below the id are searched. The first exact match is removed, and its offset
        // is shifted back to a tooltip index.
        int duplicateIndex = tooltip.subList(itemIdIndex + 1, tooltip.size())
            .indexOf(itemComponents);
        if (duplicateIndex >= 0) {
            tooltip.remove(itemIdIndex + 1 + duplicateIndex);
        }
        List<Component> fluidLines = new ArrayList<>();
        FluidTooltipHelper.addAdvancedComponentLines(fluidLines, contents, true);
        // The fluid lines go directly under the replaced id line.
        tooltip.addAll(itemIdIndex + 1, fluidLines);
    }
}
