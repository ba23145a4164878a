/*
 * Checks that legacy content is migrated: compressed tanks become fluid packages, and packages
 * holding tanks gain fluid content. It also covers legacy fluid stacks in package orders becoming
 * fluid keys, factory gauge slot tags mapping to a type and settings, and old item ids resolving
 * to the fluid package. LEVEL is one shared server level. The tank helper looks the compressed
 * tank up by id and fills it with water carrying a custom-data mark. The joined helper puts the
 * contents into a box, spawns a package entity with it, and returns the entity's box, so any
 * change made when the entity is added shows in the result.
 */
package com.bravorio.fluidlogistics.migration;

import static com.bravorio.fluidlogistics.registry.AllDataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.api.packager.PackageResourceTypes;
import com.bravorio.fluidlogistics.datacomponent.*;
import com.bravorio.fluidlogistics.migration.factoryGauge.LegacyFactoryGaugeMigration;
import com.bravorio.fluidlogistics.migration.item.LegacyFluidKeyMigration;
import com.bravorio.fluidlogistics.registry.AllItems;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.*;
import com.simibubi.create.content.logistics.stockTicker.*;
import java.util.List;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import standin.neoforge.NeoForgeLauncher;

/** Compressed tanks, legacy package contents, legacy keys, factory gauge settings and old item ids. */
class MigrationTest {
    static { NeoForgeLauncher.start(); }
    static final ServerLevel LEVEL = new ServerLevel();

    /**
     * Tanks with different marks hold water with different components, so they count as different
     * fluids.
     */
    static ItemStack tank(int amount, int mark) {
        ItemStack tank = new ItemStack(BuiltInRegistries.ITEM.get(FluidLogistics.asResource("compressed_tank")));
        FluidStack fluid = new FluidStack(Fluids.WATER, amount);
        CompoundTag tag = new CompoundTag();
        tag.putInt("mark", mark);
        fluid.applyComponents(DataComponentPatch.builder().set(DataComponents.CUSTOM_DATA, CustomData.of(tag)).build());
        tank.set(FLUID_TANK_CONTENT, new FluidTankContent(fluid));
        return tank;
    }

    static ItemStack joined(ItemStack box, ItemStack... contents) {
        box.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(List.of(contents)));
        PackageEntity entity = new PackageEntity(new EntityType<>(PackageEntity::new, 1, 1), LEVEL);
        entity.setBox(box);
        LEVEL.addFreshEntity(entity);
        return entity.getBox();
    }

    @Test
    void tanksLegacyPackagesKeysGaugeSlotsAndItemIdsAreMigrated() {
        ServerPlayer player = new ServerPlayer(LEVEL);
        ItemStack tank = tank(300, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, tank);
        // Using a tank turns it into a fluid package. Its only component patch entry is fluid
        // content holding the tank's content.
        player.gameMode.useItem(player, LEVEL, tank, InteractionHand.MAIN_HAND);
        assertSame(AllItems.createFluidPackage().getItem(), player.getMainHandItem().getItem());
        assertEquals(DataComponentPatch.builder().set(PACKAGE_FLUID_CONTENT, new PackageFluidContents(List.of(tank.get(FLUID_TANK_CONTENT)))).build(),
            player.getMainHandItem().getComponentsPatch());

        ItemStack pumpkins = new ItemStack(Items.CARVED_PUMPKIN, 10);
        // 300 from the single tank plus 2 × 300 from the copy gives the expected 900 in the first
        // fluid tank. The item contents are expected to read counts 0 and 10, with the pumpkins
        // kept.
        ItemStack box = joined(PackageStyles.getDefaultBox(), tank, pumpkins, tank.copyWithCount(2));
        assertEquals(900, box.get(PACKAGE_FLUID_CONTENT).tanks().getFirst().fluid().getAmount());
        assertEquals(List.of(0, 10), box.get(AllDataComponents.PACKAGE_CONTENTS).stream().map(ItemStack::getCount).toList());
        // A fluid package that also holds pumpkins is expected to come back as the default box
        // with fluid content.
        ItemStack mixed = joined(AllItems.createFluidPackage(), tank, pumpkins);
        assertTrue(mixed.is(PackageStyles.getDefaultBox().getItem()) && mixed.has(PACKAGE_FLUID_CONTENT));
        ItemStack[] tanks = new ItemStack[11];
        // Eleven tanks with marks 0 to 10 are eleven distinct fluids. A box of them is expected to
        // end up without fluid content.
        for (int mark = 0; mark < 11; mark++) tanks[mark] = tank(100, mark);
        assertFalse(joined(PackageStyles.getDefaultBox(), tanks).has(PACKAGE_FLUID_CONTENT));

        ItemStack order = PackageStyles.getDefaultBox();
        // An order line naming the tank stack with a count of 500 is expected to become a fluid
        // key for the same fluid, still with 500.
        PackageItem.setOrder(order, 3, 1, false, 2, true, new PackageOrderWithCrafts(new PackageOrder(List.of(new BigItemStack(tank, 500))), List.of()));
        ItemStack key = PackageResourceTypes.createFluidKey(tank.get(FLUID_TANK_CONTENT).fluid());
        assertEquals(List.of(new BigItemStack(key, 500)), PackageItem.getOrderContext(LegacyFluidKeyMigration.normalizePackageOrder(order)).stacks());

        CompoundTag slot = new CompoundTag();
        // A tank filter with FluidRestockThreshold 4 maps to the fluid type and
        // RestockThreshold:4. A pumpkin filter maps to no type.
        slot.put("Filter", tank.save(LEVEL.registryAccess()));
        slot.putInt("FluidRestockThreshold", 4);
        assertEquals(FluidLogistics.asResource("fluid"), LegacyFactoryGaugeMigration.determineTypeId(slot, LEVEL.registryAccess()));
        assertEquals("{RestockThreshold:4}", LegacyFactoryGaugeMigration.readSettings(slot).toString());
        slot.put("Filter", pumpkins.save(LEVEL.registryAccess()));
        assertNull(LegacyFactoryGaugeMigration.determineTypeId(slot, LEVEL.registryAccess()));
        for (String old : List.of("rare_fluid_package", "rare_fluid_package_1"))
            assertSame(AllItems.createFluidPackage().getItem(), BuiltInRegistries.ITEM.get(FluidLogistics.asResource(old)));
    }
}
