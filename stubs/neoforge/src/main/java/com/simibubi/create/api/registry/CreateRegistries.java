// Stand-in for Create 6's CreateRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.Create;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public final class CreateRegistries {
    public static final ResourceKey<Registry<ArmInteractionPointType>> ARM_INTERACTION_POINT_TYPE = key("arm_interaction_point_type");
    public static final ResourceKey<Registry<DisplaySource>> DISPLAY_SOURCE = key("display_source");

    private CreateRegistries() {}

    private static <T> ResourceKey<Registry<T>> key(String name) {
        ResourceKey<Registry<T>> key = ResourceKey.createRegistryKey(Create.asResource(name));
        // Here the registry is created as soon as its key is made, whereas Create builds its
        // registries in NeoForge's new-registry event.
        BuiltInRegistries.REGISTRY.registerEntry(key.location(), new Registry<>(key));
        return key;
    }
}
