// Stand-in for Curios' ICurio.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
    ItemStack getStack();

    default boolean canEquip(SlotContext slotContext) { return true; }

    default void onUnequip(SlotContext slotContext, ItemStack newStack) {}

    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) { return LinkedHashMultimap.create(); }

    default List<Component> getAttributesTooltip(List<Component> tooltips) { return tooltips; }
}
