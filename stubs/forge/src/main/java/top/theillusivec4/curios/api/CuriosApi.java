// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.CuriosInventory;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new IdentityHashMap<>());

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return LazyOptional.empty();
        ICuriosItemHandler handler = INVENTORIES.computeIfAbsent(entity, CuriosInventory::new);
        return LazyOptional.of(() -> handler);
    }
}
