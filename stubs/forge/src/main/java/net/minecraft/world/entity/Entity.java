// Stand-in for Minecraft 1.20.1's Entity (SRG names).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public int f_19797_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();
    /**
     * removed, invisible and glowing have no setters here and stay false, unlike in Minecraft.
     */
    private boolean removed, sprinting, shiftKeyDown, invisible, glowing;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public float m_20192_() { return type.m_20679_() * 0.85F; }
    public double m_20188_() { return y + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    public AABB m_20191_() { double w = type.m_20678_() / 2; return new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w); }
    public double m_20280_(Entity o) { return m_20182_().m_82557_(o.m_20182_()); }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public boolean m_5833_() { return false; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean v) { sprinting = v; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean v) { shiftKeyDown = v; }
    public boolean m_20145_() { return invisible; }
    public boolean m_142038_() { return glowing; }
    /**
     * Only the tick counter advances, and none of Minecraft's per-tick updates run.
     */
    public void m_8119_() { f_19797_++; }
    @Override public String toString() { return getClass().getSimpleName() + "[" + x + ", " + y + ", " + z + "]"; }
}
