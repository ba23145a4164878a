// Stand-in for Minecraft 1.20.1's SpawnEggItem (SRG names).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    /**
     * The colours are dropped and no use override spawns a mob, unlike the game's egg.
     */
    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    public EntityType<?> m_43228_(CompoundTag tag) {
        if (tag != null && tag.m_128441_("EntityTag")) {
            ResourceLocation id = ResourceLocation.m_135820_(tag.m_128469_("EntityTag").m_128461_("id"));
            EntityType<?> type = id == null ? null : BuiltInRegistries.ENTITY_TYPE.get(id);
            if (type != null) return type;
        }
        return defaultType;
    }
}
