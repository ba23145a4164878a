// Stand-in for Catnip's NeoForgeCatnipServices.
package net.createmod.catnip.platform;

import net.createmod.catnip.render.FluidRenderHelper;

public final class NeoForgeCatnipServices {
    public static final FluidRenderHelper FLUID_RENDERER = new FluidRenderHelper();

    private NeoForgeCatnipServices() {}
}
