// Stand-in for Flywheel's VisualizationManagerImpl.
package dev.engine_room.flywheel.impl.visualization;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.*;

public class VisualizationManagerImpl {
    private static final Map<LevelAccessor, VisualizationManagerImpl> MANAGERS = Collections.synchronizedMap(new IdentityHashMap<>());
    public final List<LightUpdate> lightUpdates = new CopyOnWriteArrayList<>();

    /**
     * Any non-null level gets one here; Flywheel gives null for levels it cannot visualize.
     */
    public static VisualizationManagerImpl get(LevelAccessor level) { return level == null ? null : MANAGERS.computeIfAbsent(level, l -> new VisualizationManagerImpl()); }

    public void onLightUpdate(SectionPos sectionPos, LightLayer layer) { lightUpdates.add(new LightUpdate(sectionPos.m_123252_(), layer)); }

    public record LightUpdate(long section, LightLayer layer) {}
}
