// Stand-in for Minecraft 1.21.1's SynchedEntityData.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
        private final Object entity;
        public Builder(Object entity) { this.entity = entity; }
        public Object entity() { return entity; }
    }
}
