// Stand-in for NeoForge's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    /**
     * Unlike NeoForge's event, this constructor registers a FluidBucketWrapper for every
     * BucketItem itself.
     */
    public RegisterCapabilitiesEvent() {
        for (net.minecraft.world.item.Item item : net.minecraft.core.registries.BuiltInRegistries.ITEM)
            if (item instanceof net.minecraft.world.item.BucketItem) registerItem(Capabilities.FluidHandler.ITEM, (stack, c) -> new net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper(stack), item);
    }

    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
                                                                   ICapabilityProvider<? super BE, C, T> provider) {
        capability.providers.add((level, pos, state, be, context) -> be != null && be.getType() == type ? provider.getCapability((BE) be, context) : null);
    }

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        for (ItemLike item : items) capability.providers.computeIfAbsent(item.asItem(), i -> new ArrayList<>()).add(provider);
    }
}
