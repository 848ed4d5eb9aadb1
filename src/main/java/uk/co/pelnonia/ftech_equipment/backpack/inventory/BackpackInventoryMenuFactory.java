/*
 * Supplies the backpack menu when one is opened: each request builds a new BackpackInventoryMenu
 * over the player's inventory, titled with fixed literal text.
 */
package uk.co.pelnonia.ftech_equipment.backpack.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public class BackpackInventoryMenuFactory implements MenuProvider {
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int syncId, Inventory playerInventory, Player player) {
        // The player argument goes unused here.
        return new BackpackInventoryMenu(syncId, playerInventory);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("F-Tech Equipment: Backpack");
    }
}
