// Stand-in for Minecraft 1.20.1's ItemTags (SRG names, Forge's create).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_271360_ = create(new ResourceLocation("pickaxes"));
    public static final TagKey<Item> f_271138_ = create(new ResourceLocation("shovels"));
    public static TagKey<Item> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256913_, id); }
    private ItemTags() {}
}
