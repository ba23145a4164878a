/*
 * Holds the mod's deferred entity type register and its single entry, the candle slime.
 */
package dev.thomas.diggerhelmet.entity;

import dev.thomas.diggerhelmet.entity.custom.CandleSlimeEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entries are created lazily from their suppliers, so get() on a RegistryObject only works after
 * the entity type registry event has fired.
 */
public class ModEntities {
    // Deferred Register для регистрации типов сущностей
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "diggerhelmet");

    // Регистрация типа сущности для CandleSlime
    public static final RegistryObject<EntityType<CandleSlimeEntity>> CandleSlime =
            ENTITY_TYPES.register("candleslime", () ->
                    EntityType.Builder.m_20704_(CandleSlimeEntity::new, MobCategory.MONSTER)
                            .m_20699_(2.04f, 2.04f)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("diggerhelmet", "candleslime").toString()));

    // Метод для регистрации сущностей при инициализации мода
    public static void register(IEventBus eventBus) {
        // Must run during mod construction, before registry events, or the candle slime type is
        // never added.
        ENTITY_TYPES.register(eventBus);
    }
}
