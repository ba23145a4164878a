package com.bravorio.fluidlogistics.foundation.gui;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.fluids.FluidStack;

public final class FluidTooltipHelper {

    private FluidTooltipHelper() {
    }

    /**
     * Adds the advanced-tooltip lines that describe a fluid's own components, worded like the
     * vanilla "N component(s)" line. A fluid without components adds nothing, and so does a call
     * with showComponentCount false.
     */
    public static void addAdvancedComponentLines(List<Component> tooltip, FluidStack fluid, boolean showComponentCount) {
        if (!showComponentCount || fluid.isEmpty() || fluid.getComponents().isEmpty()) {
            return;
        }
        tooltip.add(Component.translatable("item.components", fluid.getComponents().size())
            .withStyle(ChatFormatting.DARK_GRAY));
    }
}
