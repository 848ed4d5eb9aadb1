/*
 * Shows the block operations tab as a row of two slots, one per arm in LEFT, RIGHT order, holding
 * each arm's drill as read from the backpack when the widget is built.
 */
package uk.co.pelnonia.ftech_equipment.forge.client.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;

public class BackpackDrillSlotsWidget extends BackpackSlotsWidget {
    public BackpackDrillSlotsWidget(Screen screen, Minecraft minecraft, int leftPos, int topPos, ItemStack backpack) {
        super(minecraft, leftPos, topPos, "tab.f_tech_equipment.block_operations", BackpackInventoryMenu.TAB_BLOCK_OPERATIONS, BackpackItem.getDrillSlots(backpack).drills());
    }
}
