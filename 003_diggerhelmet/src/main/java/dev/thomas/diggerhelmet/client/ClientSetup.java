/*
 * Picks the client lighting path at startup: with Sodium Dynamic Lights present it sets up
 * DynamicLightingManager, otherwise it only logs that the custom system is used.
 */
package dev.thomas.diggerhelmet.client;

import dev.thomas.diggerhelmet.DiggerHelmet;

public class ClientSetup {

    public static void init() {
        if (DiggerHelmet.isSDLLoaded()) {
            DiggerHelmet.LOGGER.info("Sodium Dynamic Lights detected - using integrated lighting system");
            DynamicLightingManager.setup();
        } else {
            DiggerHelmet.LOGGER.info("Using custom lighting system");
        }
    }
}
