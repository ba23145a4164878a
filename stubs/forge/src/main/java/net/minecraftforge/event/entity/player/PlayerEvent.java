// Stand-in for Forge's PlayerEvent and the nested BreakSpeed / PlayerLoggedOutEvent events.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerEvent extends LivingEvent {
    protected PlayerEvent(Player player) { super(player); }
    @Override public Player getEntity() { return (Player) super.getEntity(); }

    @Cancelable
    public static class BreakSpeed extends PlayerEvent implements ICancellableEvent {
        private final BlockState state;
        private final float originalSpeed;
        private float newSpeed;
        /**
         * pos is dropped in this stub, while Forge's BreakSpeed exposes it through getPosition.
         */
        public BreakSpeed(Player player, BlockState state, float original, BlockPos pos) { super(player); this.state = state; this.originalSpeed = original; this.newSpeed = original; }
        public BlockState getState() { return state; }
        public float getOriginalSpeed() { return originalSpeed; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }
}
