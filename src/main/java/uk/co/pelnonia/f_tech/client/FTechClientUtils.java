package uk.co.pelnonia.f_tech.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class FTechClientUtils {
    /** An 18 × 18 item slot. */
    public static final ResourceLocation GUI_SLOT_TEXTURE = new ResourceLocation("f_tech", "textures/gui/slot.png");
    /** A 32 × 32 panel with 5 px borders around a plain centre. */
    public static final ResourceLocation GUI_BACKGROUND_TEXTURE = new ResourceLocation("f_tech", "textures/gui/background.png");

    private static final int BORDER = 5;

    /** The selected tab's bottom border is left open, so that it joins the panel. */
    public static void drawGuiTab(GuiGraphics guiGraphics, int x, int y, int width, int height, boolean selected) {
        drawPanel(guiGraphics, x, y, width, height);
        if (selected) drawCentre(guiGraphics, x + BORDER, y + height - BORDER, width - 2 * BORDER);
    }

    /** The panel's top border is left open under the selected tab, tabGapX from its left edge. */
    public static void drawGenericGuiBackgroundWithTab(GuiGraphics guiGraphics, int x, int y, int width, int height, int tabGapX, int tabWidth) {
        drawPanel(guiGraphics, x, y, width, height);
        drawCentre(guiGraphics, x + tabGapX + BORDER, y, tabWidth - 2 * BORDER);
    }

    private static void drawPanel(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        guiGraphics.m_280411_(GUI_BACKGROUND_TEXTURE, x, y, width, height, 0, 0, 32, 32, 32, 32);
    }

    private static void drawCentre(GuiGraphics guiGraphics, int x, int y, int width) {
        guiGraphics.m_280411_(GUI_BACKGROUND_TEXTURE, x, y, width, BORDER, BORDER, BORDER, 1, 1, 32, 32);
    }
}
