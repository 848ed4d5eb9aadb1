/*
 * Builds the locomotion tab's widget with no slots, so only the tab's name is drawn, with its left
 * edge at leftPos + 200.
 */
package uk.co.pelnonia.ftech_equipment.forge.client.widget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;

public class BackpackLocomotionWidget extends BackpackSlotsWidget {
    public BackpackLocomotionWidget(Screen screen, Minecraft minecraft, int leftPos, int topPos, ItemStack backpack) {
        super(minecraft, leftPos, topPos, "tab.f_tech_equipment.locomotion", BackpackInventoryMenu.TAB_LOCOMOTION, List.of());
    }
}
