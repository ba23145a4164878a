// Stand-in for Catnip's CatnipServices.
package net.createmod.catnip.platform;

import net.createmod.catnip.platform.services.NetworkHelper;

public final class CatnipServices {
    public static final NetworkHelper NETWORK = new NetworkHelper();

    private CatnipServices() {}
}
