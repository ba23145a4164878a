// Stand-in for Create 6's LogisticsNetwork: one logistics network (its links, which of them are loaded, owner and lock).
package com.simibubi.create.content.logistics.packagerLink;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.GlobalPos;

public class LogisticsNetwork {
    public final UUID id;
    public final Set<GlobalPos> totalLinks = new HashSet<>();
    public final Set<GlobalPos> loadedLinks = new HashSet<>();
    public UUID owner;
    public boolean locked;

    public LogisticsNetwork(UUID id) { this.id = id; }
}
