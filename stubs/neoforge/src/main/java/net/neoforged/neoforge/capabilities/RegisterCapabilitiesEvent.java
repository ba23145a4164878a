// Stand-in for NeoForge's RegisterCapabilitiesEvent: mod-bus event whose calls add capability providers to blocks, block entities and items.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.Set;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
                                                                   ICapabilityProvider<? super BE, C, T> provider) {
        capability.providers.add((level, pos, state, be, context) -> be != null && be.getType() == type ? provider.getCapability((BE) be, context) : null);
    }

    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        Set<Block> set = Set.of(blocks);
        capability.providers.add((level, pos, state, be, context) -> set.contains(state.getBlock()) ? provider.getCapability(level, pos, state, be, context) : null);
    }

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        for (ItemLike item : items) capability.providers.computeIfAbsent(item.asItem(), i -> new ArrayList<>()).add(provider);
    }
}
