package dev.thomas.diggerhelmet.event;

import dev.thomas.diggerhelmet.DiggerHelmet;
import dev.thomas.diggerhelmet.client.DynamicLightingManager;
import dev.thomas.diggerhelmet.common.item.DiggerHelmetItem;

import java.util.List;
import java.util.ListIterator;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * These handlers are on the Forge bus and run on the physical client only.
 */
@Mod.EventBusSubscriber(modid = "diggerhelmet", value = Dist.CLIENT)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // Tooltips of all other items are left unchanged.
        if (!(stack.m_41720_() instanceof DiggerHelmetItem)) {
            return;
        }

        // Only modify tooltip if TFC Ambiental is loaded
        if (DiggerHelmet.isTFCAmbientalLoaded()) {
            String liningType = DiggerHelmetItem.getLiningType(stack);
            // A helmet without a lining gets no extra lines.
            if (liningType != null) {
                insertTemperatureAttributes(event.getToolTip(), liningType);
            }
        }
    }

    /**
     * Inserts thermoregulation and insulation lines at the end of the head-slot modifier block.
     * Nothing is added if no header is found.
     */
    private static void insertTemperatureAttributes(List<Component> tooltip, String liningType) {
        // Get the translation key for head slot
        String headerKey = "item.modifiers.head";

        // Локализуем нашу строку для поиска на любом языке
        String localizedHeader = Component.m_237115_(headerKey).getString();

        // Температурные изменения для разных видов подкладки
        float change = 0;
        float insulation = 0;

        // Wool gives +4.0 and +1.5, and silk gives -1.0 and +1.0. Any other lining leaves both
        // values at 0, so no lines are inserted.
        if ("wool".equals(liningType)) {
            change = 4;
            insulation = 1.5f;
        } else if ("silk".equals(liningType)) {
            change = -1;
            insulation = 1;
        }

        // Находим позицию для вставки (после строки "When on Head:")
        ListIterator<Component> iterator = tooltip.listIterator();
        boolean foundHeader = false;
        int insertIndex = -1;

        while (iterator.hasNext()) {
            Component component = iterator.next();
            boolean isHeader = false;

            // Пробуем проверить как TranslatableContents
            if (component.m_214077_() instanceof TranslatableContents translatableContents) {
                // Translatable lines are matched by key, so the check works in any language. Plain
                // text lines fall back to the localized header or the English text.
                isHeader = headerKey.equals(translatableContents.m_237508_());
            } else {
                // Если не TranslatableContents, проверяем строку напрямую
                String text = component.getString();
                isHeader = text.equals(localizedHeader) || text.equals("When on Head:");
            }

            if (isHeader) {
                foundHeader = true;
                // Находим первую строку после "When on Head:", которая уже не модификатор
                while (iterator.hasNext()) {
                    // The block ends at the first line that is empty, names another section, or
                    // does not start with a space or "+". The new lines go just before that line,
                    // or at the end when the block runs to the end of the tooltip.
                    Component next = iterator.next();
                    String nextText = next.getString();
                    // Прерываем, если достигнем следующей секции
                    if (nextText.isEmpty() ||
                            nextText.contains("When in") ||
                            nextText.contains("Durability") ||
                            nextText.contains("Прочность") ||
                            nextText.contains("Enchantments") ||
                            nextText.contains("Зачарования") ||
                            !(nextText.startsWith(" ") ||
                                    nextText.startsWith("+") ||
                                    nextText.startsWith(" +"))) {
                        // Start inserting after the attribute modifiers
                        insertIndex = iterator.previousIndex();
                        break;
                    }
                }
                if (insertIndex < 0) insertIndex = tooltip.size();
                // Only the first matching header is used. Any later head block is ignored.
                break;
            }
        }

        // If we found the position, add our temperature effects
        if (foundHeader && insertIndex >= 0) {
            // Each add goes before the stopping line and moves past the line it added, so
            // thermoregulation comes before insulation. String.format uses the default locale, so
            // 4 may show as "+4,0".
            ListIterator<Component> insertIterator = tooltip.listIterator(insertIndex);

            if (change != 0) {
                // A negative value already carries its minus sign from format, so only positive
                // values get a "+" prefix.
                if (change > 0) {
                    // Положительное значение Thermoregulation
                    insertIterator.add(Component.m_237113_("+" + String.format("%.1f", change) + " ")
                            .m_7220_(Component.m_237115_("tfcambiental.tooltip.thermoregulation"))
                            .m_130940_(ChatFormatting.RED));
                } else {
                    // Отрицательное значение Thermoregulation
                    insertIterator.add(Component.m_237113_(String.format("%.1f", change) + " ")
                            .m_7220_(Component.m_237115_("tfcambiental.tooltip.thermoregulation"))
                            .m_130940_(ChatFormatting.AQUA));
                }
            }

            // Для Thermal Insulation оставляем стандартное форматирование
            if (insulation > 0) {
                insertIterator.add(Component.m_237113_("+" + String.format("%.1f", insulation) + " ")
                        .m_7220_(Component.m_237115_("tfcambiental.tooltip.thermal_insulation"))
                        .m_130940_(ChatFormatting.BLUE));
            }
        }
    }
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;

            // Пропускаем если SDL установлен или нет игрока/мира
            if (!DiggerHelmet.isSDLLoaded() && player != null && mc.f_91073_ != null) {
                // Client-side dynamic lighting runs here only when SDL is absent and both a player
                // and a level are present.
                DynamicLightingManager.onClientTick(event);
            }
        }
    }

    // Вызываем при входе игрока в мир
    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player) {
            if (!DiggerHelmet.isSDLLoaded()) {
                // Fires for any Player entity joining, not only the local one, and every time
                // clears all tracked lights.
                DynamicLightingManager.clearAllLights();
            }
        }
    }

    // Вызываем при выходе игрока из мира
    @SubscribeEvent
    public static void onPlayerLeaveWorld(EntityLeaveLevelEvent event) {
        if (event.getEntity() instanceof Player) {
            if (!DiggerHelmet.isSDLLoaded()) {
                // The same applies when a player leaves: all tracked lights are cleared.
                DynamicLightingManager.clearAllLights();
            }
        }
    }
}
