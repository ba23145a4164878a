// Stand-in for Create 6's LogisticsManager.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class LogisticsManager {
    public final Map<UUID, LogisticsNetwork> logisticsNetworks = new HashMap<>();

    public boolean mayInteract(UUID networkId, Player player) {
        LogisticsNetwork network = logisticsNetworks.get(networkId);
        if (network == null || network.owner == null || !network.locked) return true;
        return network.owner.equals(player.getUUID());
    }
}
