// Stand-in for Minecraft 1.21.1's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); setPos(x, y, z); setItem(stack); }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    @Override public boolean isAlive() { return super.isAlive() && !item.isEmpty(); }
    /**
     * Only the pickup delay and the empty check run here; the game also moves, merges and despawns
     * items by age.
     */
    @Override public void tick() { super.tick(); if (pickupDelay > 0) pickupDelay--; if (item.isEmpty()) discard(); }
}
