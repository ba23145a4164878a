// Stand-in for Minecraft 1.21.1's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25f, 0.25f);
    public static final EntityType<SnowGolem> SNOW_GOLEM = register("snow_golem", SnowGolem::new, 0.7f, 1.9f);
    public static final EntityType<Player> PLAYER = register("player", null, 0.6f, 1.8f);

    private final EntityFactory<T> factory;
    private final float width, height;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float w, float h) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, new EntityType<>(factory, w, h)); }

    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public static Optional<EntityType<?>> byString(String id) { ResourceLocation r = ResourceLocation.tryParse(id); return r == null ? Optional.empty() : BuiltInRegistries.ENTITY_TYPE.getOptional(r); }
    public static Optional<EntityType<?>> by(CompoundTag tag) { return byString(tag.getString("id")); }

    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String getDescriptionId() {
        if (descriptionId != null) return descriptionId;
        // The fixed unregistered key belongs to this stub only; the game builds the id from the
        // registry key for any type.
        if (!BuiltInRegistries.ENTITY_TYPE.containsValue(this)) return "entity.unregistered";
        return descriptionId = getKey(this).toLanguageKey("entity");
    }
    @Override public String toString() { return String.valueOf(getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
}
