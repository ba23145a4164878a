/*
 * Stores a 27-slot item inventory and a four-type fluid tank for a basket block. On the server it
 * pulls dropped item entities from its own block and the block it faces, and keeps derived state
 * current through dirty flags. Inventory and tank callbacks set those flags. Each tick then
 * rebuilds the display list and comparator output, notifies basins above it and sends one sync
 * packet. Clients receive only up to nine merged display stacks plus the fluids, and ease a fill
 * level toward the tank's fullness for the renderer.
 */
package com.bravorio.fluidlogistics.content.logistics.copperBasket;

import com.simibubi.create.content.kinetics.belt.behaviour.DirectBeltInputBehaviour;
import com.simibubi.create.content.processing.basin.BasinBlock;
import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.foundation.blockEntity.ItemHandlerContainer;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.item.ItemHelper;
import com.bravorio.fluidlogistics.content.fluids.multiFluidTank.SmartMultiFluidTank;
import com.bravorio.fluidlogistics.registry.AllBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

public class CopperBasketBlockEntity extends SmartBlockEntity implements MenuProvider {

    public static final int SLOTS = 27;
    /**
     * Client fill level is the total fluid amount divided by this value.
     */
    public static final int FLUID_CAPACITY = 8_000;
    public static final int FLUID_TYPES = 4;

    /**
     * Limit on the number of distinct stacks synced and drawn; item kinds found after the ninth
     * stack are left out of the display.
     */
    private static final int MAX_DISPLAYED_STACKS = 9;

    /**
     * True only while read runs, so callbacks fired by loading saved data mark nothing dirty.
     */
    private boolean loading;
    /**
     * Set by contentsChanged and cleared in tick; while it is set, later changes skip re-marking
     * the block entity changed, and the next tick notifies basins.
     */
    private boolean contentsDirty;
    /**
     * These flags start true so the first server tick computes the display list, comparator signal
     * and fullness without any prior change.
     */
    private boolean inventoryDirty = true;
    private boolean displayDirty = true;
    private boolean fullnessDirty = true;
    private boolean inventoryFull;
    private boolean syncDirty;
    /**
     * -1 never equals a redstone level (0 to 15), so the first computed signal always updates
     * neighbours.
     */
    private int comparatorSignal = -1;
    /**
     * Ticks before the next collection attempt; set to 8 only after an item entity is fully
     * absorbed.
     */
    private int collectionCooldown;
    /**
     * Cached facing and search box, rebuilt only when the block's facing changes.
     */
    private Direction collectionFacing;
    private AABB collectionArea;
    private List<ItemStack> displayedItems = List.of();
    /**
     * Client-side eased fill fractions for the previous and current tick, blended by
     * getFluidLevel.
     */
    private float previousFluidLevel;
    private float fluidLevel;

    /**
     * Rejects items that cannot go inside container items, and routes every slot change into
     * itemsChanged.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOTS) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.getItem().canFitInsideContainerItems();
        }

        @Override
        protected void onContentsChanged(int slot) {
            itemsChanged();
        }
    };

    /**
     * Outside loading, a fluid change requests a client sync, because fluids go into every packet,
     * and flags the contents for the basin notification.
     */
    private final SmartMultiFluidTank fluids = new SmartMultiFluidTank(
            FLUID_CAPACITY,
            FLUID_TYPES,
            fluidTank -> {
                if (!loading) {
                    syncDirty = true;
                    contentsChanged();
                }
            }
    );

    /**
     * Menu-facing view of the inventory: removals go through extractItem, so the handler reports
     * the slot change, and setChanged also leads into itemsChanged.
     */
    private final ItemHandlerContainer container = new ItemHandlerContainer(inventory) {
        @Override
        public int getMaxStackSize() {
            return 64;
        }

        @Override
        public ItemStack removeItem(int slot, int amount) {
            return inventory.extractItem(slot, amount, false);
        }

        @Override
        public void setChanged() {
            itemsChanged();
        }

        @Override
        public boolean stillValid(Player player) {
            // The menu stays open only while this exact block entity is still at its position and
            // the player's squared distance to the block centre is at most 64, which means within
            // 8 blocks.
            return level != null
                    && level.getBlockEntity(worldPosition) == CopperBasketBlockEntity.this
                    && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64.0;
        }
    };

    public CopperBasketBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public SmartMultiFluidTank getFluids() {
        return fluids;
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // Belt funnels may insert only while the basket faces up, and direct inputs are accepted
        // only from directions that acceptsOutput allows for the current state.
        behaviours.add(new DirectBeltInputBehaviour(this)
                .allowingBeltFunnelsWhen(() -> getBlockState().getValue(CopperBasketBlock.FACING) == Direction.UP)
                .onlyInsertWhen(direction -> CopperBasketBlock.acceptsOutput(getBlockState(), direction)));
    }

    /**
     * Ignored during read, which sets the same flags itself.
     */
    private void itemsChanged() {
        if (loading) {
            return;
        }
        inventoryDirty = true;
        displayDirty = true;
        fullnessDirty = true;
        contentsChanged();
    }

    private void contentsChanged() {
        // Only the first change between ticks calls blockEntityChanged, and only on the server.
        if (!contentsDirty && level != null && !level.isClientSide()) {
            level.blockEntityChanged(worldPosition);
        }
        contentsDirty = true;
    }

    @Override
    public void tick() {
        super.tick();

        if (level == null) {
            return;
        }

        // The client only eases the drawn level: each tick closes a quarter of the gap to the real
        // fraction. For example, 4000 of 8000 mB starting from 0 gives 0.125, then 0.21875.
        if (level.isClientSide()) {
            previousFluidLevel = fluidLevel;
            fluidLevel += ((float) fluids.getFluidAmount() / FLUID_CAPACITY - fluidLevel) * 0.25F;
            return;
        }

        if (collectionCooldown > 0) {
            collectionCooldown--;
        }

        // Collection needs zero cooldown, an unpowered block and a slot with room. Only a fully
        // absorbed entity restarts the 8-tick cooldown, so partial pickups retry on the next tick.
        if (collectionCooldown == 0
                && !getBlockState().getValue(CopperBasketBlock.POWERED)
                && !isInventoryFull()
                && collectItems()) {
            collectionCooldown = 8;
        }

        // The display list and comparator are recomputed at most once per tick, however many slots
        // changed.
        if (inventoryDirty) {
            inventoryDirty = false;
            if (displayDirty) {
                refreshDisplayedItems();
            }

            int signal = ItemHelper.calcRedstoneFromInventory(inventory);
            if (signal != comparatorSignal) {
                comparatorSignal = signal;
                level.updateNeighbourForOutputSignal(worldPosition, getBlockState().getBlock());
            }
        }

        if (contentsDirty) {
            contentsDirty = false;
            // Notify basins above the basket that face into it
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                // Example: for NORTH, the basin must sit one block up and one block north and face
                // SOUTH, back toward the basket, and the basket must accept output toward SOUTH.
                if (!CopperBasketBlock.acceptsOutput(getBlockState(), direction.getOpposite())) {
                    continue;
                }

                BlockPos basinPos = worldPosition.above().relative(direction);
                BlockState basinState = level.getBlockState(basinPos);
                if (basinState.getBlock() instanceof BasinBlock
                        && basinState.getValue(BasinBlock.FACING) == direction.getOpposite()
                        && level.getBlockEntity(basinPos) instanceof BasinBlockEntity basin) {
                    basin.notifyChangeOfContents();
                }
            }
        }

        // Sync packets go out at most once per tick, and only after the display list or the fluids
        // changed.
        if (syncDirty) {
            syncDirty = false;
            sendData();
        }
    }

    /**
     * The cached answer is recomputed only after a change. The inventory is full only when every
     * slot holds a stack at the lower of its item's max size and the slot limit.
     */
    private boolean isInventoryFull() {
        if (fullnessDirty) {
            fullnessDirty = false;
            inventoryFull = true;
            for (int slot = 0; slot < SLOTS; slot++) {
                ItemStack stack = inventory.getStackInSlot(slot);
                if (stack.isEmpty() || stack.getCount() < Math.min(stack.getMaxStackSize(), inventory.getSlotLimit(slot))) {
                    inventoryFull = false;
                    break;
                }
            }
        }
        return inventoryFull;
    }

    /**
     * A copy is inserted, so the entity's stack stays unchanged until the result is known.
     * Entities that nothing fitted from are skipped, and a partly taken entity keeps its remainder
     * while the scan goes on. The first fully taken entity is discarded and ends the call with
     * true.
     */
    private boolean collectItems() {
        Direction facing = getBlockState().getValue(CopperBasketBlock.FACING);
        if (collectionFacing != facing) {
            collectionFacing = facing;
            collectionArea = new AABB(worldPosition).expandTowards(facing.getStepX(), facing.getStepY(), facing.getStepZ());
        }

        for (ItemEntity entity : level.getEntitiesOfClass(ItemEntity.class, collectionArea, Entity::isAlive)) {
            ItemStack stack = entity.getItem();
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(inventory, stack.copy(), false);
            if (remainder.getCount() == stack.getCount()) {
                continue;
            }

            if (remainder.isEmpty()) {
                entity.discard();
                return true;
            }

            entity.setItem(remainder);
        }
        return false;
    }

    /**
     * On the client, read clears displayDirty, so the synced list is returned as it is.
     */
    public List<ItemStack> getDisplayedItems() {
        if (displayDirty) {
            refreshDisplayedItems();
        }
        return displayedItems;
    }

    /**
     * Merges slots with the same item and components into at most nine stacks, each capped at the
     * smaller of 64 and the item's max stack size. Example: two slots of 40 identical items give
     * 40, then grow by min(40, 64 - 40) = 24, making one stack of 64.
     */
    private void refreshDisplayedItems() {
        displayDirty = false;
        List<ItemStack> updated = new ArrayList<>(MAX_DISPLAYED_STACKS);

        for (int slot = 0; slot < SLOTS; slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack.isEmpty()) {
                continue;
            }

            ItemStack existing = ItemStack.EMPTY;
            for (ItemStack current : updated) {
                if (ItemStack.isSameItemSameComponents(current, stack)) {
                    existing = current;
                    break;
                }
            }

            int limit = Math.min(64, stack.getMaxStackSize());
            if (!existing.isEmpty()) {
                existing.grow(Math.min(stack.getCount(), Math.max(0, limit - existing.getCount())));
            } else if (updated.size() < MAX_DISPLAYED_STACKS) {
                updated.add(stack.copyWithCount(Math.min(stack.getCount(), limit)));
            }
        }

        // The list is replaced and a sync requested only when the size differs or any stack
        // differs by position, count or components.
        boolean changed = updated.size() != displayedItems.size();
        for (int i = 0; !changed && i < updated.size(); i++) {
            changed = !ItemStack.matches(updated.get(i), displayedItems.get(i));
        }

        if (changed) {
            displayedItems = List.copyOf(updated);
            syncDirty = true;
        }
    }

    public float getFluidLevel(float partialTicks) {
        return Mth.lerp(partialTicks, previousFluidLevel, fluidLevel);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // The try/finally clears loading even if parsing throws.
        loading = true;
        try {
            if (clientPacket) {
                List<ItemStack> displayed = new ArrayList<>(MAX_DISPLAYED_STACKS);
                ListTag items = tag.getList("DisplayedItems", Tag.TAG_COMPOUND);
                for (int i = 0; i < Math.min(items.size(), MAX_DISPLAYED_STACKS); i++) {
                    ItemStack stack = ItemStack.parseOptional(registries, items.getCompound(i));
                    if (!stack.isEmpty()) {
                        displayed.add(stack);
                    }
                }
                displayedItems = List.copyOf(displayed);
                displayDirty = false;
            } else {
                // Size is forced to 27, so the handler ends up with exactly SLOTS slots whatever
                // size the saved tag holds; the copy leaves the incoming tag unmodified.
                CompoundTag items = tag.getCompound("Items").copy();
                items.putInt("Size", SLOTS);
                inventory.deserializeNBT(registries, items);
                inventoryDirty = true;
                displayDirty = true;
                fullnessDirty = true;
                // Clamped to the 0 to 8 range that tick works with.
                collectionCooldown = Mth.clamp(tag.getInt("CollectionCooldown"), 0, 8);
            }

            // Both sides clear the tanks before refilling from keys "0" to "3", so tanks absent
            // from the tag end up empty.
            fluids.resetTanks();
            CompoundTag fluidsTag = tag.getCompound("Fluids");
            for (int tank = 0; tank < FLUID_TYPES; tank++) {
                fluids.fill(FluidStack.parseOptional(registries, fluidsTag.getCompound(Integer.toString(tank))), IFluidHandler.FluidAction.EXECUTE);
            }
        } finally {
            loading = false;
        }
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // Client packets carry the display list, refreshed first if it is stale; saves carry the
        // full inventory and cooldown instead.
        if (clientPacket) {
            if (displayDirty) {
                refreshDisplayedItems();
            }
            ListTag items = new ListTag();
            for (ItemStack stack : displayedItems) {
                items.add(stack.save(registries));
            }
            tag.put("DisplayedItems", items);
        } else {
            tag.put("Items", inventory.serializeNBT(registries));
            tag.putInt("CollectionCooldown", collectionCooldown);
        }
        tag.put("Fluids", fluids.save(registries, new CompoundTag()));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dropping items and clearing the tanks happen only on the server.
        if (level == null || level.isClientSide()) {
            return;
        }

        ItemHelper.dropContents(level, worldPosition, inventory);
        fluids.resetTanks();
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        // A 9x3 chest screen over the basket container. Its slots are replaced by ones whose
        // mayPlace checks the inventory's isItemValid, so clicks obey the same item rule. Player
        // inventory slots pass through unchanged.
        return new ChestMenu(MenuType.GENERIC_9x3, id, playerInventory, container, 3) {
            @Override
            protected Slot addSlot(Slot slot) {
                if (slot.container == CopperBasketBlockEntity.this.container) {
                    return super.addSlot(new Slot(slot.container, slot.getContainerSlot(), slot.x, slot.y) {
                        @Override
                        public boolean mayPlace(ItemStack stack) {
                            return CopperBasketBlockEntity.this.inventory.isItemValid(getContainerSlot(), stack);
                        }
                    });
                }
                return super.addSlot(slot);
            }
        };
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side argument is ignored, so both handlers are exposed on every side.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, AllBlockEntities.COPPER_BASKET.get(), (be, side) -> be.inventory);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, AllBlockEntities.COPPER_BASKET.get(), (be, side) -> be.fluids);
    }
}
