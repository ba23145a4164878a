// Stand-in for Minecraft 1.21.1's EntityModelSet: the baked entity model layers (none are baked here).
package net.minecraft.client.model.geom;

public class EntityModelSet {}
