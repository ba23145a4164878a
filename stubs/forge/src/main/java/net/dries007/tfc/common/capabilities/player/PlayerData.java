// Stand-in for TFC's PlayerData.
package net.dries007.tfc.common.capabilities.player;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class PlayerData {
    private static final Map<Player, PlayerData> DATA = Collections.synchronizedMap(new IdentityHashMap<>());
    private long lastDrinkTick;

    /**
     * Kept in a static map, unlike TFC's saved capability.
     */
    public static PlayerData get(Player player) { return DATA.computeIfAbsent(player, p -> new PlayerData()); }

    public long getLastDrinkTick() { return lastDrinkTick; }

    public void setLastDrinkTick(long lastDrinkTick) { this.lastDrinkTick = lastDrinkTick; }
}
