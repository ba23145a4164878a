/*
 * Runs client-side setup on the mod bus: links the candle slime entity type to its renderer, the
 * helmet menu type to its screen, and the slime's two model layer locations to the
 * CandleSlimeModel methods that create their definitions.
 */
package dev.thomas.diggerhelmet.event;

import dev.thomas.diggerhelmet.client.model.CandleSlimeModel;
import dev.thomas.diggerhelmet.client.model.CandleSlimeRenderer;
import dev.thomas.diggerhelmet.client.model.ModModelLayers;
import dev.thomas.diggerhelmet.common.init.registries.ModMenu;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetScreen;
import dev.thomas.diggerhelmet.entity.ModEntities;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT keeps these renderer and screen classes from being loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "diggerhelmet", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    /**
     * Handler for client-side setup
     * Registers the CandleSlime renderer and the helmet menu screen
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Регистрируем рендерер для сущностей CandleSlime
        EntityRenderers.m_174036_(ModEntities.CandleSlime.get(),
                CandleSlimeRenderer::new);

        // The factory creates a DiggerHelmetScreen each time a menu of this type is opened on the
        // client.
        MenuScreens.m_96206_(ModMenu.DIGGER_HELMET_MENU.get(),
                (menu, inventory, title) ->
                        new DiggerHelmetScreen(menu, inventory, title));
    }

    /**
     * Registers entity model layers
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Inner and outer layers each need a definition; a renderer asking for a layer location
        // with none registered fails when it bakes the model.
        event.registerLayerDefinition(ModModelLayers.SLIME_LAYER, CandleSlimeModel::createInnerBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SLIME_OUTER_LAYER, CandleSlimeModel::createOuterBodyLayer);
    }
}
