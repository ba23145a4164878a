// Stand-in for Minecraft 1.20.1's CollisionContext (SRG names): who asks for a shape; only the empty context is used.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return Empty.INSTANCE; }
    enum Empty implements CollisionContext { INSTANCE }
}
