// Stand-in for Minecraft 1.20.1's MenuScreens (SRG names) with Forge's getScreenFactory.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U m_96214_(T menu, Inventory inventory, Component title); }
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.putIfAbsent(type, constructor) != null) throw new IllegalStateException("Duplicate attempt to register a screen for the type " + type);
    }
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(MenuType<T> type, Minecraft minecraft, int windowId, Component title) {
        return Optional.ofNullable((ScreenConstructor<T, ?>) SCREENS.get(type));
    }
}
