// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.CuriosInventory;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new IdentityHashMap<>());

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Only players get an inventory in this stub, whereas Curios serves any entity that
        // carries its inventory capability.
        if (!(entity instanceof Player)) return LazyOptional.empty();
        ICuriosItemHandler handler = INVENTORIES.computeIfAbsent(entity, CuriosInventory::new);
        return LazyOptional.of(() -> handler);
    }

    // Whether a stack may enter a slot (Curios' slots ask this): its item carries the item tag curios:<slot identifier>.
    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) { return stack.m_204117_(ItemTags.create(new ResourceLocation("curios", slotContext.identifier()))); }
}
