/*
 * Checks that fluid proxy keys carry a fluid stack and mirror it in hover names, tooltips,
 * generated item models and the custom item renderer, and that fluid packages are inspected,
 * split, listed in tooltips and kept from being opened. The launcher starts in a static
 * initializer, so registries exist before any stack is built. The box helper fills a stack with
 * carved pumpkins and fluid tanks through two data components. The amounts helper reads back the
 * resource amounts that PackageResources.inspectPackage reports, and the second test compares them
 * across a box and its split parts.
 */
package com.bravorio.fluidlogistics.content.logistics.fluidPackage;

import static com.simibubi.create.AllDataComponents.PACKAGE_CONTENTS;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.api.packager.*;
import com.bravorio.fluidlogistics.datacomponent.*;
import com.bravorio.fluidlogistics.registry.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.logistics.box.PackageStyles;
import java.util.*;
import java.util.stream.Stream;
import net.createmod.catnip.platform.NeoForgeCatnipServices;
import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** Fluid proxies; fluid packages (resource API, tooltip, right-click). */
class FluidPackageTest {
    static { NeoForgeLauncher.start(); }

    /**
     * Sets components on the passed stack and returns that same stack. A pumpkin count of zero, or
     * no fluids, leaves that component unset instead of storing an empty one. Each fluid becomes
     * its own FluidTankContent, in argument order.
     */
    static ItemStack box(ItemStack box, int pumpkins, FluidStack... fluids) {
        if (pumpkins > 0) box.set(PACKAGE_CONTENTS, ItemContainerContents.fromItems(List.of(new ItemStack(Items.CARVED_PUMPKIN, pumpkins))));
        if (fluids.length > 0) box.set(AllDataComponents.PACKAGE_FLUID_CONTENT, new PackageFluidContents(Stream.of(fluids).map(FluidTankContent::new).toList()));
        return box;
    }

    /**
     * Keeps the order in which inspectPackage lists resources. An empty list means the package
     * holds no fluid resources, as with the first part expected from splitPackage below.
     */
    static List<Integer> amounts(ItemStack box) {
        return PackageResources.inspectPackage(box).resources().stream().map(PackageResource::amount).toList();
    }

    @Test
    void fluidProxiesStandForFluidsInKeysTooltipsModelsAndRendering() throws Exception {
        // Flowing water with an empty custom-data tag is used as the input. The expected string
        // pairs the unchanged component patch with "1 minecraft:water", so the key keeps the
        // components but gives back the source fluid with an amount of 1, not 250.
        FluidStack flowing = new FluidStack(Fluids.FLOWING_WATER, 250);
        flowing.applyComponents(DataComponentPatch.builder().set(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag())).build());
        ItemStack key = FluidProxyRegistry.createKey(flowing);
        FluidStack back = FluidProxyRegistry.getFluid(key);
        // Joining the patch and the stack's text lets one assertion cover the components, the
        // fluid id and the amount.
        assertEquals(flowing.getComponentsPatch() + " 1 minecraft:water", back.getComponentsPatch() + " " + back);
        assertEquals(back.getHoverName(), key.getHoverName());
        // With the advanced flag, every line after the name is expected to be dark gray: the
        // registry id, then a component count of 1, which counts the custom data.
        List<Component> lines = key.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.ADVANCED);
        assertEquals(List.of(Component.literal("minecraft:water").withStyle(ChatFormatting.DARK_GRAY),
            Component.translatable("item.components", 1).withStyle(ChatFormatting.DARK_GRAY)), lines.subList(1, lines.size()));

        // Only lava and water proxy models are expected in the first client pack's fluidlogistics
        // item models, in that order. Each one holds just a parent reference to the shared
        // fluid_proxy/item model.
        PackResources pack = NeoForgeLauncher.clientPacks.getFirst().open();
        List<String> models = new ArrayList<>();
        pack.listResources(PackType.CLIENT_RESOURCES, "fluidlogistics", "models/item", (id, io) -> models.add(id.getPath()));
        assertEquals(List.of("models/item/fluid_proxy/minecraft/lava.json", "models/item/fluid_proxy/minecraft/water.json"), models);
        assertEquals("{\"parent\":\"fluidlogistics:item/fluid_proxy/item\"}", new String(pack.getResource(PackType.CLIENT_RESOURCES,
            ResourceLocation.parse("fluidlogistics:" + models.getLast())).get().readAllBytes()));
        // Rendering in the GUI context must hand the catnip fluid renderer a box whose fluid and
        // components match the stack the key gives back.
        IClientItemExtensions.of(key.getItem()).getCustomRenderer()
            .renderByItem(key, ItemDisplayContext.GUI, new PoseStack(), new MultiBufferSource.BufferSource(), 15, 0);
        assertTrue(FluidStack.isSameFluidSameComponents(back, NeoForgeCatnipServices.FLUID_RENDERER.boxes.getLast().fluid()));
    }

    @Test
    void packagesAreInspectedSplitListedWithNamesAndAmountsAndKeptClosed() {
        FluidStack water = new FluidStack(Fluids.WATER, 1500);
        // Water totals 1500 + 7000 = 8500 and lava totals 250 + 2000 = 2250. The expected split
        // cuts 8000 of the water into one part and puts the remaining 500 in a part with all of
        // the lava. The first part holds no fluid.
        ItemStack box = box(PackageStyles.getDefaultBox(), 5, water, new FluidStack(Fluids.LAVA, 250), new FluidStack(Fluids.WATER, 7000), new FluidStack(Fluids.LAVA, 2000));
        assertEquals(5, PackageResources.inspectPackage(box).ordinaryItems().getFirst().getCount());
        assertEquals(List.of(List.of(1500, 250, 7000, 2000), List.of(), List.of(8000), List.of(500, 2250)),
            Stream.concat(Stream.of(box), PackageResources.splitPackage(box).stream()).map(FluidPackageTest::amounts).toList());
        List<Component> lines = box.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
        assertEquals(List.of("block.minecraft.water 1.5B", "block.minecraft.lava 250mB", "block.minecraft.water 7B"),
            lines.subList(2, 5).stream().map(Component::getString).toList());
        assertEquals(List.of(Component.translatable("container.shulkerBox.more", 1).withStyle(ChatFormatting.ITALIC)), lines.subList(5, lines.size()));

        // A sneaking player right-clicks with each stack in turn. The test records whether the
        // block click event was cancelled, what useItem returned, and the stack count afterwards.
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.setShiftKeyDown(true);
        List<String> results = new ArrayList<>();
        for (ItemStack stack : List.of(box, box(AllItems.createFluidPackage(), 0, water), box(PackageStyles.getDefaultBox(), 3))) {
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            results.add(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, BlockPos.ZERO, null)).isCanceled()
                + " " + player.gameMode.useItem(player, player.level(), stack, InteractionHand.MAIN_HAND) + " " + stack.getCount());
        }
        // The box holding fluid cancels the event and stays unopened. The fluid-only package
        // neither cancels nor opens. Only the plain pumpkin box opens and is used up, leaving a
        // count of 0.
        assertEquals(List.of("true PASS 1", "false PASS 1", "false SUCCESS 0"), results);
    }
}
