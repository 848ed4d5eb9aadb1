/*
 * Draws a tooltip image with a 3 by 3 grid of slots showing the items held by a BackpackTooltip.
 * The size methods fix the box at 58 wide and 62 tall. The render method paints a background box
 * first, then each slot frame, then the item and its decorations on top.
 */
package uk.co.pelnonia.ftech_equipment.backpack.inventory;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.f_tech.client.FTechClientUtils;

public class ClientBackpackTooltip implements ClientTooltipComponent {
    private final List<ItemStack> items;
    private final Minecraft client;

    private static final int SLOT_SIZE = 18;
    private static final int GRID_COLS = 3;
    private static final int GRID_ROWS = 3;
    private static final int GRID_SPACING = 1;
    private static final int BOTTOM_SPACING = 5;

    public ClientBackpackTooltip(BackpackTooltip tooltip) {
        this.items = tooltip.getItems();
        this.client = Minecraft.m_91087_();
    }

    /**
     * The background height is 62 - 5 + 1 = 58, so the drawn box is square and most of the bottom
     * spacing lies below it.
     */
    @Override
    public void m_183452_(Font textRenderer, int x, int y, GuiGraphics context) {
        // Draw box background
        context.m_280411_(
                FTechClientUtils.GUI_BACKGROUND_TEXTURE,
                x,
                y,
                m_142069_(client.f_91062_),
                m_142103_() - BOTTOM_SPACING + 1, 
                5.0F, 5.0F, 1, 1, 32, 32 
        );

        for (int row = 0; row < GRID_ROWS; row++) {
            for (int col = 0; col < GRID_COLS; col++) {
                int index = row * GRID_COLS + col;
                // Cells are 19 px apart (18 px slot plus 1 px spacing) and start 2 px in, so
                // column 2 sits at x + 40. The frame is drawn 1 px up and left of the item so the
                // 16 px item sits centred inside the 18 px frame.
                int slotX = 2 + x + col * (SLOT_SIZE + GRID_SPACING);
                int slotY = 2 + y + row * (SLOT_SIZE + GRID_SPACING);

                context.m_280163_(
                        FTechClientUtils.GUI_SLOT_TEXTURE,
                        slotX - 1,
                        slotY - 1,
                        0,
                        0,
                        SLOT_SIZE,
                        SLOT_SIZE,
                        SLOT_SIZE,
                        SLOT_SIZE
                );

                // The index runs 0 to 8, so a list shorter than nine entries throws here; null or
                // empty entries leave the slot blank.
                ItemStack upgrade = items.get(index);
                if (upgrade != null && !upgrade.m_41619_()) {
                    context.m_280480_(upgrade, slotX, slotY);
                    context.m_280370_(client.f_91062_, upgrade, slotX, slotY);
                }
            }
        }
    }

    @Override
    public int m_142103_() {
        // Total height = grid height + bottom spacing
        return (SLOT_SIZE + GRID_SPACING) * GRID_ROWS + BOTTOM_SPACING;
    }

    @Override
    public int m_142069_(Font textRenderer) {
        // Total width = grid width + 1
        return (SLOT_SIZE + GRID_SPACING) * GRID_COLS + 1;
    }
}
