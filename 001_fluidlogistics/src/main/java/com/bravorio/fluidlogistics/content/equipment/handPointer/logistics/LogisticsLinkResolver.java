package com.bravorio.fluidlogistics.content.equipment.handPointer.logistics;

import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBehaviour;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlock;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBlockEntity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Finds the logistics network a factory panel slot is linked to.
 */
public final class LogisticsLinkResolver {

    private LogisticsLinkResolver() {
    }

    /**
     * Empty when the position holds no factory panel, the slot has no active panel, or the panel
     * has no network.
     */
    public static Optional<ResolvedLink> resolve(Level level, BlockPos pos, FactoryPanelBlock.PanelSlot slot) {
        if (!level.isLoaded(pos) || !(level.getBlockEntity(pos) instanceof FactoryPanelBlockEntity panels)) {
            return Optional.empty();
        }
        FactoryPanelBehaviour panel = panels.panels.get(slot);
        if (panel == null || !panel.isActive() || panel.network == null) {
            return Optional.empty();
        }
        return Optional.of(new ResolvedLink(panel.network));
    }

    public record ResolvedLink(UUID networkId) {
    }
}
