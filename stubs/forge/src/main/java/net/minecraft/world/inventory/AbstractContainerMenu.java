// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (SRG names).
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; f_38840_ = containerId; }
    public MenuType<?> m_6772_() { if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return menuType; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    /**
     * Empty here, whereas Minecraft's version broadcasts changes.
     */
    public void m_6199_(Container container) {}
    /**
     * Empty here, whereas Minecraft's version returns or drops the stack held on the cursor.
     */
    public void m_6877_(Player player) {}
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n); ItemStack cur = slot.m_7993_();
                if (cur.m_41619_() || !ItemStack.m_150942_(stack, cur)) continue;
                int max = slot.m_5866_(cur), total = cur.m_41613_() + stack.m_41613_();
                if (total <= max) { stack.m_41764_(0); cur.m_41764_(total); slot.m_6654_(); moved = true; }
                else if (cur.m_41613_() < max) { stack.m_41774_(max - cur.m_41613_()); cur.m_41764_(max); slot.m_6654_(); moved = true; }
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) { slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack)))); moved = true; break; }
        }
        return moved;
    }
}
