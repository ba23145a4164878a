/*
 * Adds fluid-package behaviour to Create package items through game-bus listeners for right-clicks
 * and tooltips. Both click listeners cancel a sneaking right-click when shouldBlockOpen reports
 * that the stack's resources block manual opening. FluidPackageItem stacks are exempt from this.
 * The tooltip listener inspects the package and finds where the package item's own hover lines sit
 * in the tooltip. For legacy contents it rebuilds those lines from the ordinary items only, then
 * inserts up to three resource lines and an overflow count. No listener does any work until
 * PackageResources reports that it is bootstrapped.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.bravorio.fluidlogistics.api.packager.PackageInspection;
import com.bravorio.fluidlogistics.api.packager.PackageResource;
import com.bravorio.fluidlogistics.api.packager.PackageResourceDisplay;
import com.bravorio.fluidlogistics.api.packager.PackageResources;
import com.bravorio.fluidlogistics.migration.packageData.LegacyFluidPackageMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Handles right-click and tooltip interactions for package items.
 * Shift+right-click is cancelled for packages whose resources block manual opening.
 */
@EventBusSubscriber(modid = "fluidlogistics")
public final class FluidPackageHandler {

    private FluidPackageHandler() {
    }

    /**
     * Cancels the native right-click when a shift-click targets a package
     * whose resources block manual opening.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Only sneaking clicks are checked. Cancelling with PASS as the result stops the item's
        // own use handling for this click.
        if (event.getEntity().isShiftKeyDown() && shouldBlockOpen(event.getItemStack())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.PASS);
        }
    }

    /**
     * Clicks that hit a block arrive as a separate event, so the same check is repeated here.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity().isShiftKeyDown() && shouldBlockOpen(event.getItemStack())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.PASS);
        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack box = event.getItemStack();
        if (!(box.getItem() instanceof PackageItem packageItem)) {
            return;
        }
        // Until bootstrapping is done, the tooltip is left exactly as other listeners built it.
        if (!PackageResources.isBootstrapped()) {
            return;
        }

        PackageInspection inspection = PackageResources.inspectPackage(box);
        if (!inspection.hasResources()) {
            return;
        }

        // Regenerating the native hover lines into a scratch list lets their exact position be
        // found in the event's tooltip.
        List<Component> nativeLines = new ArrayList<>();
        packageItem.appendHoverText(box, event.getContext(), nativeLines, event.getFlags());
        // An empty list is forced to -1 because indexOfSubList matches an empty sublist at index
        // 0. A sequence that is not present also gives -1.
        int nativeStart = nativeLines.isEmpty() ? -1 : Collections.indexOfSubList(event.getToolTip(), nativeLines);
        int insertAt;
        if (nativeStart >= 0) {
            // The copy keeps the real stack untouched while its PACKAGE_CONTENTS holds only
            // inspection.ordinaryItems(). The regenerated lines then replace the native block in
            // place, and resource lines follow them.
            if (LegacyFluidPackageMigration.hasLegacyContents(box)) {
                ItemStack itemDisplay = box.copy();
                itemDisplay.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(inspection.ordinaryItems()));
                List<Component> itemLines = new ArrayList<>();
                packageItem.appendHoverText(itemDisplay, event.getContext(), itemLines, event.getFlags());
                event.getToolTip().subList(nativeStart, nativeStart + nativeLines.size()).clear();
                event.getToolTip().addAll(nativeStart, itemLines);
                insertAt = nativeStart + itemLines.size();
            } else {
                insertAt = nativeStart + nativeLines.size();
            }
        } else {
            // When the native lines cannot be located, an advanced tooltip gets the resource lines
            // just above the dark-gray registry-id line. Otherwise they are appended. For example,
            // with [name, lore, id] in advanced mode, insertAt is 2.
            Component itemKey = Component
                .literal(BuiltInRegistries.ITEM.getKey(box.getItem())
                    .toString())
                .withStyle(ChatFormatting.DARK_GRAY);
            int itemKeyIndex = event.getToolTip()
                .indexOf(itemKey);
            insertAt = event.getFlags()
                .isAdvanced() && itemKeyIndex >= 0 ? itemKeyIndex : event.getToolTip()
                    .size();
        }
        event.getToolTip()
            .addAll(insertAt, resourceTooltip(inspection.resources()));
    }

    /**
     * Each line reads "name amount" in gray. The name comes from PackageResources.nameOf, or the
     * key's hover name if none is given. The amount uses the compact format, or the raw number if
     * none is given.
     */
    private static List<Component> resourceTooltip(List<PackageResource> resources) {
        List<Component> tooltip = new ArrayList<>();
        for (PackageResource resource : resources.subList(0, Math.min(3, resources.size()))) {
            ItemStack key = resource.key();
            Component name = PackageResources.nameOf(key)
                .orElseGet(key::getHoverName);
            String amount = PackageResources
                .formatAmount(key, resource.amount(),
                    PackageResourceDisplay.Format.COMPACT)
                .orElse(String.valueOf(resource.amount()));
            tooltip.add(Component.literal("")
                .append(name)
                .append(" " + amount)
                .withStyle(ChatFormatting.GRAY));
        }
        // At most three lines exist at this point, so five resources give hidden = 2 and one
        // italic "container.shulkerBox.more" line.
        int hidden = resources.size() - tooltip.size();
        if (hidden > 0) {
            tooltip.add(Component.translatable("container.shulkerBox.more", hidden)
                .withStyle(ChatFormatting.ITALIC));
        }
        return tooltip;
    }

    private static boolean shouldBlockOpen(ItemStack box) {
        // The instanceof test runs first, and blocksManualOpen is reached only after bootstrapping
        // is confirmed.
        return !(box.getItem() instanceof FluidPackageItem) && PackageResources.isBootstrapped()
            && PackageResources.blocksManualOpen(box);
    }

}
