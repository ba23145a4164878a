// Stand-in for Curios' entity inventory.
package top.theillusivec4.curios.common;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class CuriosInventory implements ICuriosItemHandler {
    private final LivingEntity entity;
    public final Map<String, CurioStacksHandler> curios = new LinkedHashMap<>();

    /**
     * Only a single one-slot head handler exists here, whereas Curios builds the handlers from the
     * slot types configured for the entity.
     */
    public CuriosInventory(LivingEntity entity) { this.entity = entity; curios.put("head", new CurioStacksHandler(1)); }

    @Override public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(curios.get(identifier)); }

    @Override
    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> found = new ArrayList<>();
        curios.forEach((id, handler) -> {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_() && filter.test(stack)) found.add(new SlotResult(new SlotContext(id, entity, i, false, true), stack));
            }
        });
        return found;
    }
}
