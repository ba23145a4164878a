/*
 * Tests Create's package repackager and request promise queue with fluid resources alongside
 * items. The fragment helper builds a default box holding pumpkins and/or water, and tags it with
 * order id 7, a fragment index, a final flag and an order context. The order helper asks for 4
 * pumpkins and 1000 water, and optionally adds a crafting entry of two single pumpkins repeated a
 * given number of times. The describe helper prints each output as count, "x", the pumpkin total,
 * the fluid amounts, the fragment index, and "!" when final.
 */
package com.bravorio.fluidlogistics.mixin.logistics;

import static com.simibubi.create.AllDataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.api.packager.*;
import com.bravorio.fluidlogistics.datacomponent.*;
import com.bravorio.fluidlogistics.registry.AllDataComponents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.*;
import com.simibubi.create.content.logistics.packager.repackager.PackageRepackageHelper;
import com.simibubi.create.content.logistics.packagerLink.*;
import com.simibubi.create.content.logistics.stockTicker.*;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** No method or lambda signature here may name a mixin target: JUnit would load it before the mixins. */
class ResourceOrderTest {
    static { NeoForgeLauncher.start(); }
    /**
     * WATER is a fluid key for water with an amount of 1. Orders and promises use it to name water
     * as a resource.
     */
    static final ItemStack PUMPKIN = new ItemStack(Items.CARVED_PUMPKIN), WATER = PackageResourceTypes.createFluidKey(new FluidStack(Fluids.WATER, 1));

    /**
     * The first int passed to setOrder is the order id that addPackageFragment returns once the
     * order is complete.
     */
    static ItemStack fragment(int index, boolean last, PackageOrderWithCrafts context, int pumpkins, int water) {
        ItemStack box = PackageStyles.getDefaultBox();
        if (pumpkins > 0) box.set(PACKAGE_CONTENTS, ItemContainerContents.fromItems(List.of(PUMPKIN.copyWithCount(pumpkins))));
        if (water > 0) box.set(AllDataComponents.PACKAGE_FLUID_CONTENT, PackageFluidContents.single(new FluidStack(Fluids.WATER, water)));
        PackageItem.setOrder(box, 7, 0, true, index, last, context);
        return box;
    }

    static PackageOrderWithCrafts order(int crafts) {
        BigItemStack one = new BigItemStack(PUMPKIN, 1);
        return new PackageOrderWithCrafts(new PackageOrder(List.of(new BigItemStack(PUMPKIN, 4), new BigItemStack(WATER, 1000))),
            crafts == 0 ? List.of() : List.of(new PackageOrderWithCrafts.CraftingEntry(new PackageOrder(List.of(one, one)), crafts)));
    }

    /**
     * For example, "1x1[8000]0" is one box holding one pumpkin and 8000 water, at fragment index
     * 0, not final.
     */
    static List<String> describe(List<BigItemStack> out) {
        return out.stream().map(entry -> {
            PackageInspection inspection = PackageResources.inspectPackage(entry.stack);
            PackageItem.PackageOrderData data = entry.stack.get(PACKAGE_ORDER_DATA);
            return entry.count + "x" + inspection.ordinaryItems().stream().mapToInt(ItemStack::getCount).sum()
                + inspection.resources().stream().map(PackageResource::amount).toList() + data.fragmentIndex() + (data.isFinal() ? "!" : "");
        }).toList();
    }

    @Test
    void ordersWithItemsCraftsAndWaterAreRepackedIntoGroupedNumberedBoxesOrRejected() {
        PackageRepackageHelper helper = new PackageRepackageHelper();
        // This final fragment carries address B and is added first; its return value is not
        // checked. The fragment with 20000 water returns -1 because index 0 is still missing.
        // Index 0 then completes order 7.
        ItemStack elsewhere = fragment(2, true, null, 0, 500);
        elsewhere.set(PACKAGE_ADDRESS, "B");
        helper.addPackageFragment(elsewhere);
        assertEquals(-1, helper.addPackageFragment(fragment(1, false, order(2), 0, 20000)));
        assertEquals(7, helper.addPackageFragment(fragment(0, false, null, 5, 0)));
        List<BigItemStack> out = helper.repack(7, RandomSource.create());
        // Pumpkins: the order's two crafts of two pumpkins give 2x2, and the remaining one of the
        // 5 rides with water. Water: 20000 + 500 = 20500 is split as 8000, 8000, 4000 and 500 over
        // indices 0 to 3. Only the last box is final, and it keeps the order context and address
        // B.
        assertEquals(List.of("2x2[]0", "1x1[8000]0", "1x0[8000]1", "1x0[4000]2", "1x0[500]3!"), describe(out));
        assertEquals(order(2), PackageItem.getOrderContext(out.getLast().stack));
        assertEquals("B", PackageItem.getAddress(out.getLast().stack));

        // After clearing, two fragments whose order contexts differ are expected to be rejected
        // with -1.
        helper.clear();
        helper.addPackageFragment(fragment(0, false, order(2), 0, 1000));
        assertEquals(-1, helper.addPackageFragment(fragment(1, true, order(0), 1, 0)));
    }

    @Test
    void promisesAreCountedExpiredClearedAndFilledByResource() {
        // Four compressed tanks, each holding 300 water.
        ItemStack tank = new ItemStack(BuiltInRegistries.ITEM.get(FluidLogistics.asResource("compressed_tank")), 4);
        tank.set(AllDataComponents.FLUID_TANK_CONTENT, new FluidTankContent(new FluidStack(Fluids.WATER, 300)));
        ItemStack lava = PackageResourceTypes.createFluidKey(new FluidStack(Fluids.LAVA, 1));
        RequestPromiseQueue queue = new RequestPromiseQueue(() -> {});
        // Each row gives a stack, a promised count and ticks already existed. Only the second
        // water promise, at 20 ticks, is old enough to expire below.
        for (Object[] p : new Object[][] {{tank, 600, 0}, {WATER, 400, 0}, {WATER, 7, 20}, {lava, 2_000_000_000, 0}, {lava, 2_000_000_000, 0}, {PUMPKIN, 3, 0}}) {
            RequestPromise promise = new RequestPromise(new BigItemStack(((ItemStack) p[0]).copy(), (int) p[1]));
            promise.ticksExisted = (int) p[2];
            queue.add(promise);
        }
        // The tank and the water key count as one resource: 600 + 400 + 7 = 1007. With a limit of
        // 10 ticks, the 7 promise expires and is removed, leaving 1000.
        assertEquals(1007, queue.getTotalPromisedAndRemoveExpired(tank, -1));
        assertEquals(1000, queue.getTotalPromisedAndRemoveExpired(WATER, 10));
        // The two lava promises of 2,000,000,000 each are expected to total 1,000,000,000.
        assertEquals(1_000_000_000, queue.getTotalPromisedAndRemoveExpired(lava, -1));
        assertEquals(3, queue.getTotalPromisedAndRemoveExpired(PUMPKIN, -1));
        // Entering 700 through the tank stack reduces the water promises from 1000 to 300.
        // Force-clearing by the tank then also clears water, while lava is untouched.
        queue.itemEnteredSystem(tank, 700);
        assertEquals(300, queue.getTotalPromisedAndRemoveExpired(WATER, -1));
        queue.forceClear(tank);
        assertEquals(0, queue.getTotalPromisedAndRemoveExpired(WATER, -1));
        assertEquals(1_000_000_000, queue.getTotalPromisedAndRemoveExpired(lava, -1));
    }
}
