// Stand-in for Minecraft 1.20.1's EntityRendererProvider (SRG names).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    /**
     * Holds only the model set, unlike Minecraft's fuller context.
     */
    class Context {
        private final EntityModelSet modelSet;
        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }
        public ModelPart m_174023_(ModelLayerLocation location) { return modelSet.m_171103_(location); }
        public EntityModelSet m_174027_() { return modelSet; }
    }
}
