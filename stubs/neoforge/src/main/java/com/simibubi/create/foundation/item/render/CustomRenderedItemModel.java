// Stand-in for Create 6's CustomRenderedItemModel: the item's own baked model, wrapped for a custom item renderer.
package com.simibubi.create.foundation.item.render;

import net.minecraft.client.resources.model.BakedModel;

public class CustomRenderedItemModel {
    private final BakedModel originalModel;

    public CustomRenderedItemModel(BakedModel originalModel) { this.originalModel = originalModel; }

    public BakedModel getOriginalModel() { return originalModel; }
}
