// Stand-in for Minecraft 1.20.1's MenuType (SRG names, Forge's IForgeMenuType).
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.*;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    public static final MenuType<CraftingMenu> f_39968_ = register("crafting", CraftingMenu::new);
    private final MenuSupplier<T> constructor;
    /**
     * The flags are dropped here, while the game keeps them as the menu type's required features.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet flags) { this.constructor = constructor; }
    private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuSupplier<T> c) { return BuiltInRegistries.MENU.register(new ResourceLocation(id), new MenuType<>(c, FeatureFlags.f_244377_)); }
    public T m_39985_(int containerId, Inventory inventory) { return constructor.m_39994_(containerId, inventory); }
    @Override public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) { return constructor instanceof IContainerFactory<T> f ? f.create(containerId, inventory, extraData) : m_39985_(containerId, inventory); }
    @Override public String toString() { return "MenuType[" + BuiltInRegistries.MENU.getKey(this) + "]"; }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int containerId, Inventory inventory);
    }
}
