/*
 * Registers the one menu type under the diggerhelmet namespace. Its factory builds a
 * DiggerHelmetContainer from the window id, the inventory argument and one value read with
 * m_130267_ from the extra data. Whatever opens this menu must therefore have written that value
 * first.
 */
package dev.thomas.diggerhelmet.common.init.registries;

import dev.thomas.diggerhelmet.common.item.DiggerHelmetContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenu {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "diggerhelmet");

    public static final RegistryObject<MenuType<DiggerHelmetContainer>> DIGGER_HELMET_MENU = CONTAINERS.register("digger_helmet_gui",
            () -> IForgeMenuType.create((windowId, inv, data) -> new DiggerHelmetContainer(windowId, inv, data.m_130267_())));
}
