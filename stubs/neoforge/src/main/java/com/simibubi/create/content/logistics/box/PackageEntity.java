// Stand-in for Create 6's PackageEntity.
package com.simibubi.create.content.logistics.box;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PackageEntity extends Entity {
    public ItemStack box = ItemStack.EMPTY;

    public PackageEntity(EntityType<?> type, Level level) { super(type, level); }

    public ItemStack getBox() { return box; }

    public void setBox(ItemStack box) { this.box = box.copy(); }

    /**
     * Nothing here sends the box to clients; Create writes it into the spawn data.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { box = ItemStack.parseOptional(registryAccess(), tag.getCompound("Box")); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { if (!box.isEmpty()) tag.put("Box", box.save(registryAccess())); }
}
