/*
 * Base widget for the backpack tabs. It lays out the given slots as a horizontal row, draws the
 * tab name 20 pixels above it and a slot frame with its item for each slot, and turns a click on a
 * filled slot into a take request for that tab and slot index. The slot list is captured at
 * construction, so the widget shows the backpack as it was when built.
 */
package uk.co.pelnonia.ftech_equipment.forge.client.widget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.f_tech.client.FTechClientUtils;
import uk.co.pelnonia.ftech_equipment.networking.FTechEquipmentNetworking;

/**
 * A tab's name over a centred row of its slots, in the panel above the player inventory. Clicking a
 * filled slot takes its item back.
 */
public class BackpackSlotsWidget extends AbstractWidget {
    private static final int SLOT_SIZE = 18;

    private final Minecraft minecraft;
    private final int tab;
    private final List<ItemStack> slots;

    public BackpackSlotsWidget(Minecraft minecraft, int leftPos, int topPos, String tabName, int tab, List<ItemStack> slots) {
        // Centres the row in a 400-pixel width: nine slots are 162 pixels wide, so x = leftPos +
        // (400 - 162) / 2 = leftPos + 119.
        super(leftPos + (400 - slots.size() * SLOT_SIZE) / 2, topPos + 60, slots.size() * SLOT_SIZE, SLOT_SIZE, Component.m_237115_(tabName));
        this.minecraft = minecraft;
        this.tab = tab;
        this.slots = slots;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {   // renderWidget
        guiGraphics.m_280614_(minecraft.f_91062_, m_6035_(), m_252754_(), m_252907_() - 20, 0xFFFFFF, true);   // drawString
        for (int i = 0; i < slots.size(); i++) {
            int x = m_252754_() + i * SLOT_SIZE;
            guiGraphics.m_280163_(FTechClientUtils.GUI_SLOT_TEXTURE, x, m_252907_(), 0, 0, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE);
            // Empty slots show only the frame; items sit 1 pixel inside the 18-pixel frame.
            if (!slots.get(i).m_41619_()) guiGraphics.m_280480_(slots.get(i), x + 1, m_252907_() + 1);
        }
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {   // onClick
        // A click 40 pixels into the row gives 40 / 18 = 2, the third slot.
        int slot = (int) (mouseX - m_252754_()) / SLOT_SIZE;
        // The slot index alone identifies the item, so an empty stack is sent in its place.
        if (!slots.get(slot).m_41619_()) FTechEquipmentNetworking.sendTakeItem(tab, slot, ItemStack.f_41583_);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {   // updateWidgetNarration
    }
}
