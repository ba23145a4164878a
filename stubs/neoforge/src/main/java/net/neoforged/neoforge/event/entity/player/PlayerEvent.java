// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class PlayerEvent extends EntityEvent {
    private final Player player;

    protected PlayerEvent(Player player) { super(player); this.player = player; }

    @Override public Player getEntity() { return player; }
}
