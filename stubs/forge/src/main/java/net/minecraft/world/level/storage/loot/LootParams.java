// Stand-in for Minecraft 1.20.1's LootParams.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    private final ServerLevel level;
    private LootParams(ServerLevel level) { this.level = level; }
    public static class Builder {
        private final ServerLevel level;
        public Builder(ServerLevel level) { this.level = level; }
        /**
         * Takes no parameter set and checks nothing, unlike Minecraft's create.
         */
        public LootParams create() { return new LootParams(level); }
    }
}
