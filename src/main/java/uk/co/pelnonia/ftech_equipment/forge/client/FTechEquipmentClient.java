/*
 * Connects the backpack to the client. On client setup it binds the backpack menu type to its
 * screen, it registers the backpack key and the tooltip renderer, and on each client tick it turns
 * presses of that key into open requests to the server. The mod-bus handlers run once during
 * startup; ForgeEvents runs every tick.
 */
package uk.co.pelnonia.ftech_equipment.forge.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import uk.co.pelnonia.ftech_equipment.FTechEquipment;
import uk.co.pelnonia.ftech_equipment.FTechEquipmentKeybindings;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackTooltip;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.ClientBackpackTooltip;
import uk.co.pelnonia.ftech_equipment.forge.client.screen.BackpackInventoryScreen;
import uk.co.pelnonia.ftech_equipment.networking.FTechEquipmentNetworking;

/** Client handlers on the mod bus; {@link ForgeEvents} holds those on the Forge bus. */
public class FTechEquipmentClient {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Queued to run on the main thread after parallel setup; from then on, opening a
        // BACKPACK_INVENTORY_MENU on the client builds a BackpackInventoryScreen.
        event.enqueueWork(() -> MenuScreens.m_96206_(FTechEquipment.BACKPACK_INVENTORY_MENU.get(), BackpackInventoryScreen::new));   // register
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(FTechEquipmentKeybindings.BACKPACK_INVENTORY_KEYBINDING);
    }

    @SubscribeEvent
    public static void onRegisterTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        // BackpackTooltip, returned by BackpackItem's tooltip image, is drawn through
        // ClientBackpackTooltip.
        event.register(BackpackTooltip.class, ClientBackpackTooltip::new);
    }

    public static class ForgeEvents {
        /** Each click of the backpack key asks the server to open the backpack. */
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so presses are checked once per tick.
            if (event.phase != TickEvent.Phase.END) return;
            // The loop drains every click queued since the last tick, so two presses within one
            // tick send two requests.
            while (FTechEquipmentKeybindings.BACKPACK_INVENTORY_KEYBINDING.m_90859_()) {   // consumeClick
                FTechEquipmentNetworking.sendOpenBackpack();
            }
        }
    }
}
