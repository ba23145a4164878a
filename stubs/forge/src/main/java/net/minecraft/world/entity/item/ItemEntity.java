// Stand-in for Minecraft 1.20.1's ItemEntity (SRG names).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    /**
     * No random initial motion is given here, unlike Minecraft's constructor.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.f_20461_, level); m_6034_(x, y, z); this.stack = stack; }
    public ItemStack m_32055_() { return stack; }
}
