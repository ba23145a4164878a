// Stand-in for Minecraft 1.21.1's BakedModel: a baked block/item model (here just named).
package net.minecraft.client.resources.model;

public interface BakedModel {

    record Named(String name) implements BakedModel {}
}
