// Stand-in for Minecraft 1.21.1's BlockEntityRenderDispatcher: handed to item renderers; renders nothing itself.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {}
