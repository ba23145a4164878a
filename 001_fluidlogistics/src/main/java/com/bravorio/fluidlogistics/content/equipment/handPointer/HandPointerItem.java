package com.bravorio.fluidlogistics.content.equipment.handPointer;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Logistics pointer. A pointer remembers the network it was tuned to, and is authorized for that
 * network only.
 */
public class HandPointerItem extends Item {

    /**
     * Key of the network id inside the stack's custom data.
     */
    private static final String NETWORK_TAG = "Network";

    public HandPointerItem(Properties properties) {
        super(properties);
    }

    public static boolean isAuthorizedFor(ItemStack stack, UUID networkId) {
        if (!(stack.getItem() instanceof HandPointerItem)) {
            return false;
        }
        CompoundTag data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return data.hasUUID(NETWORK_TAG) && data.getUUID(NETWORK_TAG).equals(networkId);
    }
}
