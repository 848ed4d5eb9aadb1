// Stand-in for Minecraft 1.20.1: one object is both the client's player and the server's.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private int containerCounter;
    public AbstractContainerMenu f_36096_;

    public Inventory m_150109_() { return inventory; }
    public void m_6915_() { f_36096_ = null; }

    /** The first hotbar slot is the one in hand. */
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(0);
    }

    /** The server menu comes from the provider; the client opens its screen on a menu of its own. */
    public OptionalInt m_5893_(MenuProvider provider) {
        AbstractContainerMenu menu = provider.m_7208_(++containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        MenuScreens.m_96201_(menu.m_6772_(), Minecraft.m_91087_(), containerCounter, provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }
}
