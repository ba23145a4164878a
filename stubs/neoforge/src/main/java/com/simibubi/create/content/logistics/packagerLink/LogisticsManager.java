// Stand-in for Create 6's LogisticsManager: all logistics networks by id, and who may use a network (anyone unless it is locked by its owner).
package com.simibubi.create.content.logistics.packagerLink;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.player.Player;

public class LogisticsManager {
    public final Map<UUID, LogisticsNetwork> logisticsNetworks = new HashMap<>();

    public boolean mayInteract(UUID networkId, Player player) {
        LogisticsNetwork network = logisticsNetworks.get(networkId);
        if (network == null || network.owner == null || !network.locked) return true;
        return network.owner.equals(player.getUUID());
    }
}
