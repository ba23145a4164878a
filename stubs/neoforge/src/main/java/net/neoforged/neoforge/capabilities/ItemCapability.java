// Stand-in for NeoForge's ItemCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public final class ItemCapability<T, C> {
    private final ResourceLocation name;
    final Map<Item, List<ICapabilityProvider<ItemStack, C, T>>> providers = new HashMap<>();

    private ItemCapability(ResourceLocation name) { this.name = name; }

    /**
     * Each call makes a new capability and ignores typeClass; NeoForge returns the existing one
     * for the same name.
     */
    public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) { return new ItemCapability<>(name); }

    public T getCapability(ItemStack stack, C context) {
        if (stack.isEmpty()) return null;
        for (ICapabilityProvider<ItemStack, C, T> provider : providers.getOrDefault(stack.getItem(), List.of())) {
            T answer = provider.getCapability(stack, context);
            if (answer != null) return answer;
        }
        return null;
    }

    @Override public String toString() { return "ItemCapability[" + name + "]"; }
}
