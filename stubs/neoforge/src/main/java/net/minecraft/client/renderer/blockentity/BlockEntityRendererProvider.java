// Stand-in for Minecraft 1.21.1's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Carries only an item renderer, whereas the game's Context also holds the dispatchers, entity
     * model set and font.
     */
    class Context {
        private final ItemRenderer itemRenderer;
        public Context(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }
        public Context() { this(Minecraft.getInstance().getItemRenderer()); }
    }
}
