// Stand-in for Forge's NetworkHooks.openScreen.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().m_5776_()) return;
        int windowId = player.m_9217_();
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        // Unlike Forge, no packet is sent, the menu is not initialised and no container-open event
        // is posted; the client screen opens in this same process.
        player.f_36096_ = menu;
        // The "packet" reaches the integrated client: its player gets the menu made from the extra data, and its screen opens.
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer client = mc.f_91074_;
        if (client != null) openClient(mc, client, menu.m_6772_(), windowId, containerSupplier, new FriendlyByteBuf(extraData.copyBytes()));
    }

    private static <T extends AbstractContainerMenu> void openClient(Minecraft mc, LocalPlayer client, MenuType<T> type, int windowId, MenuProvider provider, FriendlyByteBuf data) {
        MenuScreens.getScreenFactory(type, mc, windowId, provider.m_5446_()).ifPresent(factory -> {
            T menu = type.create(windowId, client.m_150109_(), data);
            Screen screen = factory.m_96214_(menu, client.m_150109_(), provider.m_5446_());
            client.f_36096_ = menu;
            mc.m_91152_(screen);
        });
    }
}
