/*
 * Exposes three single-item slots stored on a helmet ItemStack, alongside the 27 main and 9 hotbar
 * slots of the player inventory. The constructor reads saved items from the stack's
 * "HelmetInventory" compound tag. After that, the container's m_6836_ override, each helmet slot's
 * m_6654_ override and m_6877_ all call saveToNBT, which writes the three slots back into that
 * tag. m_7648_ moves stacks between the helmet slots (menu indices 0 to 2) and the player slots
 * (indices 3 to 38).
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;
import dev.thomas.diggerhelmet.common.init.registries.ModMenu;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class DiggerHelmetContainer extends AbstractContainerMenu {
    /**
     * Holds the three helmet slots: 0 takes the auto drinker, 1 the mining speed modifier and 2 a
     * lining.
     */
    private final Container container;
    private final ItemStack helmetStack;
    private final Item miningSpeedItem;
    private final Item autoDrinkerItem;

    public DiggerHelmetContainer(int windowId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(windowId, playerInventory, extraData.m_130267_());
    }

    public DiggerHelmetContainer(int windowId, Inventory playerInventory, ItemStack helmetStack) {
        super(ModMenu.DIGGER_HELMET_MENU.get(), windowId);
        this.helmetStack = helmetStack;
        this.miningSpeedItem = ModItems.MINING_SPEED_MODIFIER.get();
        this.autoDrinkerItem = ModItems.AUTO_DRINKER.get();

        // Each m_6836_ call rewrites the whole helmet tag from the current contents, including
        // calls made by loadFromNBT.
        this.container = new SimpleContainer(3) {
            @Override
            public void m_6836_(int slot, @NotNull ItemStack stack) {
                super.m_6836_(slot, stack);
                saveToNBT();
            }
        };

        // Load before any slot is added, so the slots show the saved items as soon as the menu
        // opens.
        CompoundTag helmetNBT = helmetStack.m_41784_();
        if (helmetNBT.m_128441_("HelmetInventory")) {
            CompoundTag inventoryTag = helmetNBT.m_128469_("HelmetInventory");
            loadFromNBT(inventoryTag);
        }

        this.m_38897_(new Slot(container, 0, 62, 35) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return stack.m_41720_() == autoDrinkerItem;
            }

            @Override
            public int m_6641_() {
                // Returning 1 keeps each helmet slot to a single item.
                return 1;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                saveToNBT();
            }
        });

        this.m_38897_(new Slot(container, 1, 80, 35) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return stack.m_41720_() == miningSpeedItem;
            }

            @Override
            public int m_6641_() {
                return 1;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                saveToNBT();
            }
        });

        this.m_38897_(new Slot(container, 2, 98, 35) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                // While linings are unavailable, slot 2 rejects every stack.
                if (!ModItems.areLiningsAvailable()) {
                    return false;
                }
                return stack.m_41720_() == ModItems.WOOL_LINING.get() || stack.m_41720_() == ModItems.SILK_LINING.get();
            }

            @Override
            public int m_6641_() {
                return 1;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                saveToNBT();
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory slots start at player index 9, after the hotbar. For row 1, col 2
                // this gives index 20 at x 44, y 102.
                int index = col + row * 9 + 9;
                int x = 8 + col * 18;
                int y = 84 + row * 18;
                this.m_38897_(new Slot(playerInventory, index, x, y));
            }
        }

        // Hotbar slots use player indices 0 to 8 and sit on a separate row at y 142.
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Empty slots are skipped, and each item keeps its position in a "Slot" byte. The "Items" list
     * is rebuilt from scratch each time, so removed items drop out of the tag.
     */
    private void saveToNBT() {
        CompoundTag inventoryTag = new CompoundTag();
        ListTag itemsList = new ListTag();

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.m_128344_("Slot", (byte) i);
                stack.m_41739_(itemTag);
                itemsList.add(itemTag);
            }
        }

        inventoryTag.m_128365_("Items", itemsList);
        helmetStack.m_41784_().m_128365_("HelmetInventory", inventoryTag);
    }

    private void loadFromNBT(CompoundTag nbt) {
        // The list is taken from the tag passed in before any write happens. The m_6836_ calls
        // below replace "HelmetInventory" on the helmet, but this loop keeps reading the original
        // list.
        ListTag itemsList = nbt.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < itemsList.size(); i++) {
            CompoundTag itemTag = itemsList.m_128728_(i);
            int slot = itemTag.m_128445_("Slot");
            // Slot values outside 0 to 2 are ignored rather than indexed.
            if (slot >= 0 && slot < container.m_6643_()) {
                container.m_6836_(slot, ItemStack.m_41712_(itemTag));
            }
        }
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // The menu stays valid in two cases: the player inventory contains the helmet stack, or
        // the head slot holds it. The head slot counts if it is the same object, or a
        // DiggerHelmetItem that passes ItemStack.m_150942_ against the helmet stack.
        boolean hasInInventory = player.m_150109_().m_36063_(helmetStack);
        boolean hasOnHead = player.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD) == helmetStack ||
                (player.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41720_() instanceof DiggerHelmetItem &&
                        ItemStack.m_150942_(player.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD), helmetStack));
        return hasInInventory || hasOnHead;
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        ItemStack resultStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            resultStack = sourceStack.m_41777_();

            // Stacks in a helmet slot go to the player range, from 3 to the end, filled from the
            // end first. Player stacks go only to the one helmet slot that matches their item. An
            // item with no match is refused, and an empty stack is returned.
            if (index < 3) {
                if (!this.m_38903_(sourceStack, 3, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                boolean moved = false;
                if (sourceStack.m_41720_() == miningSpeedItem) {
                    moved = this.m_38903_(sourceStack, 1, 2, false);
                } else if (sourceStack.m_41720_() == autoDrinkerItem) {
                    moved = this.m_38903_(sourceStack, 0, 1, false);
                } else if (ModItems.areLiningsAvailable() &&
                        (sourceStack.m_41720_() == ModItems.WOOL_LINING.get() ||
                                sourceStack.m_41720_() == ModItems.SILK_LINING.get())) {
                    moved = this.m_38903_(sourceStack, 2, 3, false);
                }

                if (!moved) {
                    return ItemStack.f_41583_;
                }
            }

            // An emptied source slot is cleared. A partly moved one gets m_6654_, which for helmet
            // slots also saves the tag.
            if (sourceStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return resultStack;
    }

    @Override
    public void m_6877_(@NotNull Player player) {
        // Saves once more on close, so the tag matches the final slot contents.
        super.m_6877_(player);
        saveToNBT();
    }

    public Container getContainer() {
        return container;
    }

}
