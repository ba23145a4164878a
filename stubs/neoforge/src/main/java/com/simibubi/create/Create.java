// Stand-in for Create 6's main class.
package com.simibubi.create;

import com.simibubi.create.content.logistics.packagerLink.LogisticsManager;
import net.minecraft.resources.ResourceLocation;

public final class Create {
    public static final String ID = "create";
    public static final LogisticsManager LOGISTICS = new LogisticsManager();

    private Create() {}

    public static ResourceLocation asResource(String path) { return ResourceLocation.fromNamespaceAndPath(ID, path); }
}
