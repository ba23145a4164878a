/*
 * Registers the candle slime's attributes and its spawn placement on the mod bus, tying the entity
 * type to CandleSlimeEntity's attribute builder and spawn predicate.
 */
package dev.thomas.diggerhelmet.event;

import dev.thomas.diggerhelmet.entity.ModEntities;
import dev.thomas.diggerhelmet.entity.custom.CandleSlimeEntity;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "diggerhelmet", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // A living entity type needs an attribute map, so without this the candle slime cannot be
        // created.
        event.put(ModEntities.CandleSlime.get(), CandleSlimeEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Ground placement on the motion-blocking heightmap that ignores leaves; AND means this
        // predicate and any one already registered for the type must both pass.
        event.register(
                ModEntities.CandleSlime.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CandleSlimeEntity::checkCandleSlimeSpawnRules,
                SpawnPlacementRegisterEvent.Operation.AND
        );
    }
}
