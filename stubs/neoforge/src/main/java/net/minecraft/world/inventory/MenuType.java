// Stand-in for Minecraft 1.21.1's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Holds no menu factory, unlike Minecraft's MenuType.
 */
public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = Registry.register(BuiltInRegistries.MENU, "generic_9x3", new MenuType<>());
}
