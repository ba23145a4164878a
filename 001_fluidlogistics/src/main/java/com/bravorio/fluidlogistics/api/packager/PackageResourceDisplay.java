package com.bravorio.fluidlogistics.api.packager;

public final class PackageResourceDisplay {

    private PackageResourceDisplay() {
    }

    /**
     * How a resource amount is written. COMPACT is the short form used in tooltips, e.g. "250mB"
     * or "1.5B".
     */
    public enum Format {
        COMPACT
    }
}
