// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public interface ClientTooltipComponent {
    int m_142103_();
    int m_142069_(Font font);
    /**
     * Abstract here, while the real interface gives it an empty default.
     */
    void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics);
}
