// Stand-in for Forge's EventPriority; maps one to one onto NeoForge's bus priorities.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST;
    public net.neoforged.bus.api.EventPriority neo() { return net.neoforged.bus.api.EventPriority.valueOf(name()); }
}
