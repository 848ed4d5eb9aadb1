/*
 * Shows the upgrades tab as a centred row of the backpack's nine upgrade slots, 162 pixels wide,
 * read from the upgrades tag once when the widget is built.
 */
package uk.co.pelnonia.ftech_equipment.forge.client.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;

public class BackpackUpgradeSlotsWidget extends BackpackSlotsWidget {
    public BackpackUpgradeSlotsWidget(Screen screen, Minecraft minecraft, int leftPos, int topPos, ItemStack backpack) {
        super(minecraft, leftPos, topPos, "tab.f_tech_equipment.upgrades", BackpackInventoryMenu.TAB_UPGRADES, BackpackItem.getUpgradeSlots(backpack).slots());
    }
}
