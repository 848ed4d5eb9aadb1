/*
 * Shows the backpack's stored entries as a scrolling list, one 20-pixel row per entry with the
 * item icon, name and count. The entries and the scroll position are passed in at construction, so
 * a screen that rebuilds the widget after a change can keep the view where it was. Clicking a row
 * sends a take request for that entry's item to the server instead of changing anything locally.
 */
package uk.co.pelnonia.ftech_equipment.forge.client.widget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackItemComponent;
import uk.co.pelnonia.ftech_equipment.networking.FTechEquipmentNetworking;

/**
 * The stored items and their counts, between the title and the player inventory. Clicking a row
 * takes up to one stack of it back.
 */
public class BackpackInventoryListWidget extends ObjectSelectionList<BackpackInventoryListWidget.ItemEntry> {
    public BackpackInventoryListWidget(Screen screen, Minecraft minecraft, int leftPos, int topPos, List<BackpackItemComponent> items, double scrollAmount) {
        // The list is 384 pixels wide, spans topPos + 20 to topPos + 150, and has rows 20 pixels
        // tall.
        super(minecraft, 384, 130, topPos + 20, topPos + 150, 20);
        m_93507_(leftPos + 8);   // setLeftPos
        items.forEach(item -> m_7085_(new ItemEntry(minecraft, item)));   // addEntry
        // Set after the entries are added, because the scroll amount is clamped to the content
        // height and an empty list would reset it to 0.
        m_93410_(scrollAmount);   // setScrollAmount
    }

    public static class ItemEntry extends ObjectSelectionList.Entry<ItemEntry> {
        private final Minecraft minecraft;
        private final BackpackItemComponent item;

        public ItemEntry(Minecraft minecraft, BackpackItemComponent item) {
            this.minecraft = minecraft;
            this.item = item;
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick) {   // render
            guiGraphics.m_280480_(item.item(), left, top);   // renderItem
            guiGraphics.m_280614_(minecraft.f_91062_, item.item().m_41786_(), left + 20, top + 4, 0xFFFFFF, true);   // drawString
            // The count is drawn in grey 40 pixels in from the row's right edge.
            guiGraphics.m_280056_(minecraft.f_91062_, String.valueOf(item.count()), left + width - 40, top + 4, 0xAAAAAA, true);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {   // mouseClicked
            // The entry is named by its item sample rather than by row position; slot 0 goes with
            // the storage tab. Returning true consumes the click.
            FTechEquipmentNetworking.sendTakeItem(BackpackInventoryMenu.TAB_STORAGE, 0, item.item());
            return true;
        }

        @Override
        public Component m_142172_() {   // getNarration
            return item.item().m_41786_();
        }
    }
}
