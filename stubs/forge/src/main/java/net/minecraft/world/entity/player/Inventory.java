// Stand-in for Minecraft 1.20.1's player Inventory (SRG names).
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_), f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_), f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;
    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int slot) { for (NonNullList<ItemStack> c : compartments) { if (slot < c.size()) return c.get(slot); slot -= c.size(); } return ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { for (NonNullList<ItemStack> c : compartments) { if (slot < c.size()) { c.set(slot, stack); return; } slot -= c.size(); } }
    /**
     * Minecraft tops up the selected and offhand stacks first. This fills matching main stacks in
     * slot order, then empty slots, and never uses the offhand.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && s.m_41753_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_()); s.m_41769_(n); stack.m_41774_(n);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) if (f_35974_.get(i).m_41619_()) {
            int n = Math.min(stack.m_41613_(), stack.m_41741_()); f_35974_.set(i, stack.m_255036_(n)); stack.m_41774_(n);
        }
        return stack.m_41619_();
    }
    public boolean m_36063_(ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) for (ItemStack s : c) if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
        return false;
    }
    public void m_150072_(DamageSource source, float amount, int[] slots) {
        if (amount <= 0) return;
        int damage = (int) Math.max(1.0F, amount / 4.0F);
        for (int i : slots) {
            ItemStack s = f_35975_.get(i);
            // Fire damage wears fire-resistant armor here too, whereas Minecraft spares it.
            if (s.m_41720_() instanceof ArmorItem) s.m_41622_(damage, f_35978_, p -> p.m_21166_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, i)));
        }
    }
}
