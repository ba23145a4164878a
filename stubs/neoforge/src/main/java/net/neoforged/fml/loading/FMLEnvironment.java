// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Defaults to CLIENT and can be reassigned here, unlike NeoForge, where it is final and taken
     * from the running side.
     */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
