// Stand-in for Minecraft 1.20.1's CollisionContext (SRG names).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return Empty.INSTANCE; }
    enum Empty implements CollisionContext { INSTANCE }
}
