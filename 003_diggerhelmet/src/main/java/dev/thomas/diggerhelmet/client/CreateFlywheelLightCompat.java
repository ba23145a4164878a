/*
 * Tells Flywheel's visualization manager which block-light sections changed around dynamic light
 * sources, reaching it only through reflection. refreshSections compares the given positions with
 * the last call, notifies every section in the union of the old and new neighbourhoods, and then
 * stores the new state. Reflection is resolved once by ensureReflection, and any failure during
 * notification turns the compat off for the rest of the run.
 */
package dev.thomas.diggerhelmet.client;

import dev.thomas.diggerhelmet.DiggerHelmet;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;

public final class CreateFlywheelLightCompat {
    /**
     * With radius 1 each position marks a 3x3x3 cube of 27 sections; overlapping cubes from nearby
     * positions collapse in the set.
     */
    private static final int SECTION_RADIUS = 1;

    private CreateFlywheelLightCompat() {
    }

    private static boolean checked = false;
    private static boolean available = false;

    private static Method getManager = null;
    private static Method onLightUpdate = null;

    private static Set<BlockPos> lastPositions = new HashSet<>();
    private static Set<Long> lastSections = new HashSet<>();

    public static void refreshSections(Set<BlockPos> positions) {
        if (!ensureReflection()) return;
        // An identical position set returns before any section is computed or any update is sent.
        if (positions.equals(lastPositions)) return;

        Set<Long> current = new HashSet<>();
        for (BlockPos pos : positions) {
            int scx = SectionPos.m_123171_(pos.m_123341_());
            int scy = SectionPos.m_123171_(pos.m_123342_());
            int scz = SectionPos.m_123171_(pos.m_123343_());

            for (int dx = -SECTION_RADIUS; dx <= SECTION_RADIUS; dx++) {
                for (int dy = -SECTION_RADIUS; dy <= SECTION_RADIUS; dy++) {
                    for (int dz = -SECTION_RADIUS; dz <= SECTION_RADIUS; dz++) {
                        current.add(SectionPos.m_123209_(scx + dx, scy + dy, scz + dz));
                    }
                }
            }
        }

        // Including the previous sections means sections a position moved away from are notified
        // too, not only the new ones.
        Set<Long> toUpdate = new HashSet<>(current);
        toUpdate.addAll(lastSections);

        Level level = Minecraft.m_91087_().f_91073_;
        // Without a level or a manager the new state is still recorded, so those sections are not
        // retried on the next call with the same positions.
        if (level == null) {
            lastSections = current;
            lastPositions = new HashSet<>(positions);
            return;
        }

        try {
            Object manager = getManager.invoke(null, level);
            if (manager == null) {
                lastSections = current;
                lastPositions = new HashSet<>(positions);
                return;
            }

            for (long sectionLong : toUpdate) {
                onLightUpdate.invoke(manager, SectionPos.m_123184_(sectionLong), LightLayer.BLOCK);
            }

            lastSections = current;
            lastPositions = new HashSet<>(positions);
        } catch (Throwable t) {
            // checked stays true, so after this ensureReflection keeps returning false and the
            // compat stays off until restart.
            available = false;
            onLightUpdate = null;
            getManager = null;
            lastSections = new HashSet<>();
            lastPositions = new HashSet<>();
            DiggerHelmet.LOGGER.warn("Disabling Create/Flywheel light compat due to error", t);
        }
    }

    /**
     * Resolves the Flywheel class and its two methods once; a missing class or method disables the
     * compat without logging.
     */
    private static boolean ensureReflection() {
        if (checked) return available;
        checked = true;

        try {
            Class<?> managerImpl = Class.forName("dev.engine_room.flywheel.impl.visualization.VisualizationManagerImpl");
            getManager = managerImpl.getMethod("get", LevelAccessor.class);
            onLightUpdate = managerImpl.getMethod("onLightUpdate", SectionPos.class, LightLayer.class);
            available = true;
            DiggerHelmet.LOGGER.info("Create/Flywheel detected - dynamic light compat enabled");
        } catch (Throwable t) {
            available = false;
            getManager = null;
            onLightUpdate = null;
        }
        return available;
    }
}
