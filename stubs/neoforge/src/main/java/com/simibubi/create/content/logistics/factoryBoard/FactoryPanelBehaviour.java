// Stand-in for Create 6's FactoryPanelBehaviour.
package com.simibubi.create.content.logistics.factoryBoard;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class FactoryPanelBehaviour extends BlockEntityBehaviour {
    private static final Map<FactoryPanelBlock.PanelSlot, BehaviourType<FactoryPanelBehaviour>> TYPES = new EnumMap<>(FactoryPanelBlock.PanelSlot.class);

    static {
        for (FactoryPanelBlock.PanelSlot slot : FactoryPanelBlock.PanelSlot.values()) TYPES.put(slot, new BehaviourType<>("factory_panel_" + slot.name().toLowerCase()));
    }

    public final FactoryPanelBlock.PanelSlot slot;
    public UUID network;
    public boolean active;

    public FactoryPanelBehaviour(SmartBlockEntity be, FactoryPanelBlock.PanelSlot slot) {
        super(be);
        this.slot = slot;
    }

    public boolean isActive() { return active; }

    /**
     * Saves only the active flag and network here; Create's panel also saves its filter, target
     * count and connected panels.
     */
    @Override
    public void write(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        CompoundTag panel = new CompoundTag();
        panel.putBoolean("Active", active);
        if (network != null) panel.putUUID("Network", network);
        nbt.put(slot.name(), panel);
    }

    @Override
    public void read(CompoundTag nbt, HolderLookup.Provider registries, boolean clientPacket) {
        CompoundTag panel = nbt.getCompound(slot.name());
        active = panel.getBoolean("Active");
        network = panel.hasUUID("Network") ? panel.getUUID("Network") : null;
    }

    @Override
    public BehaviourType<?> getType() { return TYPES.get(slot); }
}
