// Stand-in for Minecraft 1.20.1's CraftingMenu (SRG names).
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.core.NonNullList;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

public class CraftingMenu extends AbstractContainerMenu {
    public final TransientCraftingContainer f_39348_ = new TransientCraftingContainer(this, 3, 3);
    public final SimpleContainer f_39349_ = new SimpleContainer(1);
    private final Player player;
    public CraftingMenu(int containerId, Inventory inventory) {
        super(MenuType.f_39968_, containerId);
        player = inventory.f_35978_;
        m_38897_(new Slot(f_39349_, 0, 124, 35) {
            @Override public boolean m_5857_(ItemStack stack) { return false; }
            @Override public void m_142406_(Player p, ItemStack taken) { takeResult(); super.m_142406_(p, taken); }
        });
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) m_38897_(new Slot(f_39348_, j + i * 3, 30 + j * 18, 17 + i * 18));
        for (int i = 0; i < 3; i++) for (int j = 0; j < 9; j++) m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        for (int j = 0; j < 9; j++) m_38897_(new Slot(inventory, j, 8 + j * 18, 142));
    }
    private Optional<CraftingRecipe> recipe() {
        Level level = player == null ? null : player.m_9236_();
        return level == null ? Optional.empty() : level.m_7465_().m_44015_(RecipeType.f_44107_, f_39348_, level);
    }
    /**
     * Runs on any side and skips Minecraft's recipe-unlock check and slot packet.
     */
    @Override public void m_6199_(net.minecraft.world.Container container) { if (container == f_39348_) f_39349_.m_6836_(0, recipe().map(r -> r.m_5874_(f_39348_, null)).orElse(ItemStack.f_41583_)); }
    /**
     * Unlike Minecraft's result slot, this posts no crafted-item event. It also never merges a
     * remainder into a matching leftover grid stack, and sends it to the inventory instead.
     */
    private void takeResult() {
        NonNullList<ItemStack> rest = recipe().map(r -> r.m_7457_(f_39348_)).orElse(NonNullList.m_122780_(9, ItemStack.f_41583_));
        for (int i = 0; i < 9; i++) {
            ItemStack cur = f_39348_.m_8020_(i), r = rest.get(i);
            if (!cur.m_41619_()) { cur.m_41774_(1); if (cur.m_41619_()) f_39348_.m_6836_(i, ItemStack.f_41583_); }
            if (r.m_41619_()) continue;
            if (f_39348_.m_8020_(i).m_41619_()) f_39348_.m_6836_(i, r);
            else if (!player.m_150109_().m_36054_(r)) player.m_36176_(r, false);
        }
        m_6199_(f_39348_);
    }
    @Override public boolean m_6875_(Player player) { return true; }
    @Override public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
        // Inventory stacks never try the crafting grid first here, unlike Minecraft.
        boolean moved = index == 0 || index < 10 ? m_38903_(stack, 10, 46, true) : index < 37 ? m_38903_(stack, 37, 46, false) : m_38903_(stack, 10, 37, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        if (index == 0) slot.m_142406_(player, copy);
        return copy;
    }
    @Override public void m_6877_(Player player) {
        super.m_6877_(player);
        for (int i = 0; i < 9; i++) { ItemStack s = f_39348_.m_8016_(i); if (!s.m_41619_() && !player.m_150109_().m_36054_(s)) player.m_36176_(s, false); }
    }
}
