/*
 * Registers the mod's items through a DeferredRegister: block items for the AllBlocks entries,
 * plus the fluid package, the legacy tank, the infinite tank and the hand pointer. Suppliers run
 * only at registration, so the AllBlocks entries are read with get() there, after the block
 * registry has run. Most entries are private; other code reaches the fluid package through
 * createFluidPackage, and the empty freezer and the infinite tank directly.
 */
package com.bravorio.fluidlogistics.registry;

import com.simibubi.create.content.logistics.box.PackageStyles;
import com.bravorio.fluidlogistics.FluidLogistics;
import com.bravorio.fluidlogistics.content.equipment.handPointer.HandPointerItem;
import com.bravorio.fluidlogistics.content.fluids.infiniteFluidTank.InfiniteFluidTankItem;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.CompressedTankItem;
import com.bravorio.fluidlogistics.content.logistics.fluidPackage.FluidPackageItem;
import com.bravorio.fluidlogistics.content.processing.snowGolemFreezer.SnowGolemFreezerBlockItem;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AllItems {

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, FluidLogistics.ID);

    /**
     * The filled freezer is the freezer block's own item, registered under the block's id.
     */
    private static final ItemEntry<SnowGolemFreezerBlockItem> SNOW_GOLEM_FREEZER = register("snow_golem_freezer",
        () -> SnowGolemFreezerBlockItem.withSnowGolem(AllBlocks.SNOW_GOLEM_FREEZER.get(), new Item.Properties()));

    /**
     * empty() is given no block, unlike withSnowGolem above, and is registered under its own id.
     */
    public static final ItemEntry<SnowGolemFreezerBlockItem> EMPTY_SNOW_GOLEM_FREEZER = register("empty_snow_golem_freezer",
        () -> SnowGolemFreezerBlockItem.empty(new Item.Properties()));

    private static final ItemEntry<BlockItem> COPPER_BASKET = register("copper_basket",
        () -> new BlockItem(AllBlocks.COPPER_BASKET.get(), new Item.Properties()));

    private static final ItemEntry<BlockItem> OSCILLATING_STEAM_ENGINE = register("oscillating_steam_engine",
        () -> new BlockItem(AllBlocks.OSCILLATING_STEAM_ENGINE.get(), new Item.Properties()));

    /**
     * A single-stack item carrying its own Create package style with the type name fluid.
     */
    private static final ItemEntry<FluidPackageItem> FLUID_PACKAGE = register("fluid_package",
        () -> new FluidPackageItem(new Item.Properties().stacksTo(1),
            new PackageStyles.PackageStyle("fluid", 12, 12, 23f, false)));

    /**
     * Kept so that tanks in old worlds still load and can be turned into fluid packages.
     */
    private static final ItemEntry<CompressedTankItem> COMPRESSED_TANK = register("compressed_tank",
        () -> new CompressedTankItem(new Item.Properties()));

    /**
     * Also limited to one per stack.
     */
    public static final ItemEntry<InfiniteFluidTankItem> INFINITE_FLUID_TANK = register("infinite_fluid_tank",
        () -> new InfiniteFluidTankItem(new Item.Properties().stacksTo(1)));

    private static final ItemEntry<HandPointerItem> HAND_POINTER = register("hand_pointer",
        () -> new HandPointerItem(new Item.Properties()));

    private AllItems() {
    }

    /**
     * Each call returns a new one-item stack built from the registered item.
     */
    public static ItemStack createFluidPackage() {
        return FLUID_PACKAGE.asStack();
    }

    private static <T extends Item> ItemEntry<T> register(String name, Supplier<T> item) {
        // The ItemEntry wraps the DeferredHolder returned by the register.
        return new ItemEntry<>(ITEMS.register(name, item));
    }

    public static void register(IEventBus modEventBus) {
        // Hooks the register to the mod event bus; the suppliers above only run after this.
        ITEMS.register(modEventBus);
    }
}
