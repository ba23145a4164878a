// Stand-in for Minecraft 1.20.1's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
    @Override public void tick() {
        super.tick();
        // Animates every block; Minecraft picks random ones near the player.
        new HashMap<>(blocks).forEach((pos, state) -> state.m_60734_().m_214162_(state, this, pos, f_46441_));
    }
}
