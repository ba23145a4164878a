// Stand-in for Minecraft 1.21.1's PackSource.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

public interface PackSource {
    PackSource BUILT_IN = new Simple("built_in", true);

    Component decorate(Component name);
    boolean shouldAddAutomatically();

    record Simple(String name, boolean shouldAddAutomatically) implements PackSource {
        /**
         * Returns the name unchanged; the game appends the source's label.
         */
        public Component decorate(Component c) { return c; }
    }
}
