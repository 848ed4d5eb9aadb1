/*
 * Carries three requests from client to server over one Forge SimpleChannel: set the open menu's
 * tab, open the backpack menu, and take an item out of the worn backpack. register() binds each
 * record to a fixed packet id with its encoder, decoder and handler, so it must run before any
 * send method is used. Every handler goes through handleOnServer, which queues the work on the
 * server thread against the sending player, and takeItem then picks the backpack section from the
 * tab number.
 */
package uk.co.pelnonia.ftech_equipment.networking;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import uk.co.pelnonia.ftech_equipment.FTechEquipment;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackArm;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenuFactory;

/** Messages from the backpack screen to the server. */
public class FTechEquipmentNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both accept checks take only an exact match, so client and server must carry the same
     * PROTOCOL_VERSION string.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(FTechEquipment.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private record InventoryTabSyncMessage(int tab) {}

    private record OpenBackpackMessage() {}

    /** Slot tabs name the slot or arm; the storage tab names the stored item. */
    private record TakeItemMessage(int tab, int slot, ItemStack item) {}

    public static void register() {
        // Ids 0, 1 and 2 tag the packets on the wire, so both sides need the same numbering.
        CHANNEL.registerMessage(0, InventoryTabSyncMessage.class,
                (message, buf) -> buf.m_130130_(message.tab()),   // writeVarInt
                buf -> new InventoryTabSyncMessage(buf.m_130242_()),   // readVarInt
                (message, context) -> handleOnServer(context, player -> {
                    if (player.f_36096_ instanceof BackpackInventoryMenu menu) menu.setCurrentTab(message.tab());
                }));
        CHANNEL.registerMessage(1, OpenBackpackMessage.class,
                (message, buf) -> {},
                buf -> new OpenBackpackMessage(),
                (message, context) -> handleOnServer(context, player -> {
                    // The server repeats the worn-backpack check, so a request from a player
                    // without one opens nothing.
                    if (FTechEquipment.getBackpackOnPlayer(player) != null) player.m_5893_(new BackpackInventoryMenuFactory());   // openMenu
                }));
        CHANNEL.registerMessage(2, TakeItemMessage.class,
                (message, buf) -> buf.m_130130_(message.tab()).m_130130_(message.slot()).m_130055_(message.item()),   // writeItem
                buf -> new TakeItemMessage(buf.m_130242_(), buf.m_130242_(), buf.m_130267_()),   // readItem
                (message, context) -> handleOnServer(context, player -> takeItem(player, message)));
    }

    /**
     * Work is queued with enqueueWork rather than run here, and getSender() is read inside the
     * queued task.
     */
    private static void handleOnServer(Supplier<NetworkEvent.Context> context, Consumer<Player> work) {
        context.get().enqueueWork(() -> work.accept(context.get().getSender()));
        context.get().setPacketHandled(true);
    }

    /** Moves the item out of the worn backpack into the player's inventory. */
    private static void takeItem(Player player, TakeItemMessage message) {
        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(player);
        if (backpack == null) return;

        ItemStack taken;
        if (message.tab() == BackpackInventoryMenu.TAB_UPGRADES) {
            taken = BackpackItem.getUpgradeSlots(backpack).getSlot(message.slot());
            BackpackItem.setUpgradeSlot(backpack, message.slot(), ItemStack.f_41583_);
        } else if (message.tab() == BackpackInventoryMenu.TAB_BLOCK_OPERATIONS) {
            // Here slot indexes BackpackArm.values(), so it must be a valid arm ordinal; the
            // combat branch below does the same.
            taken = BackpackItem.getDrillSlots(backpack).getDrillForArm(BackpackArm.values()[message.slot()]);
            BackpackItem.setDrillForArm(backpack, BackpackArm.values()[message.slot()], ItemStack.f_41583_);
        } else if (message.tab() == BackpackInventoryMenu.TAB_COMBAT) {
            taken = BackpackItem.getWeaponSlots(backpack).getWeaponForArm(BackpackArm.values()[message.slot()]);
            BackpackItem.setWeaponForArm(backpack, BackpackArm.values()[message.slot()], ItemStack.f_41583_);
        } else {
            taken = BackpackItem.takeItemStack(message.item(), backpack);
        }
        player.m_150109_().m_150079_(taken);   // placeItemBackInInventory
    }

    public static void sendInventoryTabSync(int tab) {
        CHANNEL.sendToServer(new InventoryTabSyncMessage(tab));
    }

    public static void sendOpenBackpack() {
        CHANNEL.sendToServer(new OpenBackpackMessage());
    }

    /**
     * item is only read on the storage tab; on slot tabs the server takes the stack from the
     * backpack, not from the message.
     */
    public static void sendTakeItem(int tab, int slot, ItemStack item) {
        CHANNEL.sendToServer(new TakeItemMessage(tab, slot, item));
    }
}
