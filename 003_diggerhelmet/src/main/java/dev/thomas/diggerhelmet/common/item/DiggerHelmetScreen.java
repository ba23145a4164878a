/*
 * A container screen for DiggerHelmetContainer. The constructor fixes f_97726_ and f_97727_ at 176
 * by 166. m_7286_ hands GUI_TEXTURE to the graphics object at the f_97735_/f_97736_ origin, and
 * m_280003_ draws only the title. Each m_88315_ pass checks whether the mouse lies inside a small
 * fixed rectangle. If it does, the pass shows a list of translated lines, one per slot. When
 * ModItems reports that linings are unavailable, the right-slot line is swapped for a grey italic
 * one.
 */
package dev.thomas.diggerhelmet.common.item;

import dev.thomas.diggerhelmet.common.init.registries.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class DiggerHelmetScreen extends AbstractContainerScreen<DiggerHelmetContainer> {

    /**
     * Resolved in the diggerhelmet namespace, so the PNG must exist under that mod's assets at
     * this path.
     */
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("diggerhelmet", "textures/gui/single_slot.png");

    public DiggerHelmetScreen(DiggerHelmetContainer container, Inventory playerInv, Component title) {
        super(container, playerInv, title);
        // These two values are passed again as the size argument in m_7286_, so changing them also
        // changes the area drawn from GUI_TEXTURE.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        guiGraphics.m_280218_(GUI_TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The order is m_280273_, then the inherited render, then m_280072_, then the slot
        // tooltip, so the tooltip is issued after everything else this method draws.
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        m_280072_(guiGraphics, mouseX, mouseY);
        if (isMouseOverQuestionArea(mouseX, mouseY)) {
            renderSlotInfoTooltip(guiGraphics, mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title goes at f_97728_, f_97729_ with a fixed integer colour and a false final flag;
        // no other label is drawn here.
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
    }

    // Hit box of the question mark icon drawn on the background texture
    private boolean isMouseOverQuestionArea(int mouseX, int mouseY) {
        // The rectangle is offset from the screen origin. With f_97735_ = 100 and f_97736_ = 50,
        // the box starts at x 185 and y 50 + 35 - 19 = 66.
        int questionAreaX = f_97735_ + 85;
        int questionAreaY = f_97736_ + 35 - 19;
        int questionAreaWidth = 5;
        int questionAreaHeight = 9;

        // All four comparisons are inclusive, so the 5 by 9 box really covers 6 by 10 pixels: 185
        // to 190 and 66 to 75 in the example above.
        return mouseX >= questionAreaX && mouseX <= questionAreaX + questionAreaWidth &&
                mouseY >= questionAreaY && mouseY <= questionAreaY + questionAreaHeight;
    }

    private void renderSlotInfoTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The default list is the title, an empty line, then one line per slot: left, center and
        // right.
        List<Component> tooltip = List.of(
                Component.m_237115_("gui.diggerhelmet.slot_info.title")
                        .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                Component.m_237119_(),
                Component.m_237115_("gui.diggerhelmet.slot_info.left_slot")
                        .m_130940_(ChatFormatting.YELLOW),
                Component.m_237115_("gui.diggerhelmet.slot_info.center_slot")
                        .m_130940_(ChatFormatting.GREEN),
                Component.m_237115_("gui.diggerhelmet.slot_info.right_slot")
                        .m_130940_(ChatFormatting.AQUA)
        );

        // List.of builds an immutable list, so the whole list is rebuilt rather than edited. Only
        // the last entry differs, becoming right_slot_disabled in gray italic.
        if (!ModItems.areLiningsAvailable()) {
            tooltip = List.of(
                    Component.m_237115_("gui.diggerhelmet.slot_info.title")
                            .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                    Component.m_237119_(),
                    Component.m_237115_("gui.diggerhelmet.slot_info.left_slot")
                            .m_130940_(ChatFormatting.YELLOW),
                    Component.m_237115_("gui.diggerhelmet.slot_info.center_slot")
                            .m_130940_(ChatFormatting.GREEN),
                    Component.m_237115_("gui.diggerhelmet.slot_info.right_slot_disabled")
                            .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC)
            );
        }

        // Drawn at the raw mouse position using f_96547_.
        guiGraphics.m_280666_(f_96547_, tooltip, mouseX, mouseY);
    }
}
