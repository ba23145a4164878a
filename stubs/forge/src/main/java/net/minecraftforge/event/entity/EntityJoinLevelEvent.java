// Stand-in for Forge's EntityJoinLevelEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.neoforged.bus.api.ICancellableEvent;

@Cancelable
public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    private final Level level;
    public EntityJoinLevelEvent(Entity entity, Level level) { super(entity); this.level = level; }
    public Level getLevel() { return level; }
}
