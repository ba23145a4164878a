// Stand-in for Create 6's LogisticsNetwork.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;
import net.minecraft.core.GlobalPos;

public class LogisticsNetwork {
    public final UUID id;
    public final Set<GlobalPos> totalLinks = new HashSet<>();
    public final Set<GlobalPos> loadedLinks = new HashSet<>();
    public UUID owner;
    public boolean locked;

    public LogisticsNetwork(UUID id) { this.id = id; }
}
