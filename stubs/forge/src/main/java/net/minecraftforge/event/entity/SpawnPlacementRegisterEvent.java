// Stand-in for Forge's SpawnPlacementRegisterEvent.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { OR, AND, REPLACE }

    private record Entry(EntityType<?> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {}

    private final List<Entry> entries = new ArrayList<>();

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        entries.add(new Entry(entityType, placementType, heightmap, predicate, operation));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void apply() {
        for (Entry e : entries) {
            SpawnPlacements.Data old = SpawnPlacements.DATA_BY_TYPE.get(e.type);
            SpawnPlacements.SpawnPredicate p = e.predicate, o = old == null ? null : old.predicate();
            SpawnPlacements.SpawnPredicate merged = o == null || e.operation == Operation.REPLACE ? p
                : e.operation == Operation.AND ? (t, l, s, pos, r) -> o.m_217080_(t, l, s, pos, r) && p.m_217080_(t, l, s, pos, r)
                : (t, l, s, pos, r) -> o.m_217080_(t, l, s, pos, r) || p.m_217080_(t, l, s, pos, r);
            SpawnPlacements.Type placement = e.placement != null || old == null ? e.placement : old.placement();
            Heightmap.Types heightmap = e.heightmap != null || old == null ? e.heightmap : old.heightmap();
            SpawnPlacements.m_21754_((EntityType) e.type, placement, heightmap, merged);
        }
    }
}
