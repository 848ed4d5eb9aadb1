/*
 * Backs the backpack screen. Its only slots are the player's 27 main inventory slots and 9 hotbar
 * slots, and one synced data value records the open tab. Shift-clicking a slot sends its stack
 * into the backpack found on the player. The tab picks the destination: drill, weapon or upgrade
 * slots on their own tabs, and general storage otherwise. The menu stays valid only while a
 * backpack is found on the player.
 */
package uk.co.pelnonia.ftech_equipment.backpack.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.ftech_equipment.FTechEquipment;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackArm;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackDrillSlotsComponent;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackUpgradeSlotsComponent;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackWeaponSlotsComponent;
import uk.co.pelnonia.ftech_equipment.backpack.RoboticDrillItem;
import uk.co.pelnonia.ftech_equipment.backpack.upgrade.BackpackUpgradeItem;

/**
 * Menu/container for the backpack inventory GUI.
 * Provides slots for the player inventory.
 */
public class BackpackInventoryMenu extends AbstractContainerMenu {
    
    // Tab constants
    public static final int TAB_STORAGE = 0;
    /**
     * These are the values setCurrentTab stores. Quick-move handles only upgrades, block
     * operations and combat specially, so storage, item pickup, locomotion and any unknown value
     * all use plain storage insertion.
     */
    public static final int TAB_UPGRADES = 1;
    public static final int TAB_BLOCK_OPERATIONS = 2;
    public static final int TAB_COMBAT = 3;
    public static final int TAB_ITEM_PICKUP = 4;
    public static final int TAB_LOCOMOTION = 5;
    
    // Background width
    private static final int BACKGROUND_WIDTH = 400;
    // X offset of the inventory slots
    private static final int INVENTORY_X_OFFSET = 119;
    // Vertical offset
    private static final int Y_OFFSET = 70;
    
    // Data container to sync current tab
    private final ContainerData data = new SimpleContainerData(1);

    public BackpackInventoryMenu(int syncId, Inventory playerInventory) {
        super(FTechEquipment.BACKPACK_INVENTORY_MENU.get(), syncId);
        
        // Add data slots for synced tab
        this.m_38884_(data);
        
        // Player inventory (main 3 rows)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu slots 0 to 26 map to inventory indices 9 to 35; for example, row 1, column
                // 2 is inventory index 20 at x 155, y 172.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, INVENTORY_X_OFFSET + col * 18, 154 + row * 18));
            }
        }
        
        // Player hotbar
        for (int col = 0; col < 9; col++) {
            // Hotbar slots become menu slots 27 to 35 (inventory 0 to 8) at y 212, leaving a 4 px
            // gap after the last main row, which spans 190 to 208.
            this.m_38897_(new Slot(playerInventory, col, INVENTORY_X_OFFSET + col * 18, 212));
        }
    }
    
    public int getCurrentTab() {
        // Reads data slot 0, which holds 0 (TAB_STORAGE) until setCurrentTab writes it. Because it
        // is registered as menu data, the value is synced from server to client.
        return data.m_6413_(0);
    }
    
    public void setCurrentTab(int tab) {
        data.m_8050_(0, tab);
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        // Nothing moves when no backpack is found on the player; an empty return ends the move.
        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(player);
        if (backpack == null)
            return ItemStack.f_41583_;

        Slot slot = this.f_38839_.get(slotIndex);
        if (!slot.m_6657_() || slot.m_7993_().m_41619_())
            return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_().m_41777_();

        // Try to insert into backpack/slots based on current tab
        int currentTab = getCurrentTab();
        
        if (currentTab == TAB_BLOCK_OPERATIONS) {
            // Try to fill drill slots if moving a drill
            if (stack.m_41720_() instanceof RoboticDrillItem) {
                BackpackDrillSlotsComponent drillSlots = 
                    BackpackItem.getDrillSlots(backpack);
                // Find first empty arm slot
                for (BackpackArm arm : BackpackArm.values()) {
                    ItemStack existingDrill = drillSlots.getDrillForArm(arm);
                    // The whole stack goes to the first arm, in BackpackArm order, whose drill
                    // slot is null or empty. If every arm already has a drill, the source slot is
                    // left as it was.
                    if (existingDrill == null || existingDrill.m_41619_()) {
                        BackpackItem.setDrillForArm(backpack, arm, stack);
                        slot.m_5852_(ItemStack.f_41583_);
                        // Returning the moved stack reports a successful move; the source slot has
                        // just been emptied.
                        return stack;
                    }
                }
            }
            // Don't add other items on this tab
            return ItemStack.f_41583_;
        } else if (currentTab == TAB_COMBAT) {
            // Try to fill weapon slots if moving a weapon
            if (BackpackWeaponSlotsComponent.isValidWeapon(stack)) {
                BackpackWeaponSlotsComponent weaponSlots = 
                    BackpackItem.getWeaponSlots(backpack);
                // Find first empty arm slot
                for (BackpackArm arm : BackpackArm.values()) {
                    ItemStack existingWeapon = weaponSlots.getWeaponForArm(arm);
                    // Uses the same first-empty-arm rule as drills, for stacks that isValidWeapon
                    // accepts. Non-weapons, or a full set of arms, leave the slot untouched.
                    if (existingWeapon == null || existingWeapon.m_41619_()) {
                        BackpackItem.setWeaponForArm(backpack, arm, stack);
                        slot.m_5852_(ItemStack.f_41583_);
                        return stack;
                    }
                }
            }
            // Don't add other items on this tab
            return ItemStack.f_41583_;
        } else if (currentTab == TAB_UPGRADES) {
            // Try to fill upgrade slots if moving an upgrade
            if (stack.m_41720_() instanceof BackpackUpgradeItem upgradeItem) {
                BackpackUpgradeSlotsComponent upgradeSlots = 
                    BackpackItem.getUpgradeSlots(backpack);
                // Check for duplicates if not allowed multiple
                boolean alreadyInstalled = false;
                // An upgrade that does not allow multiples is refused when any upgrade slot
                // already holds the same item. Duplicates therefore come only from upgrades whose
                // allowsMultiple is true.
                if (!upgradeItem.allowsMultiple()) {
                    for (int i = 0; i < BackpackUpgradeSlotsComponent.SLOT_COUNT; i++) {
                        ItemStack existing = upgradeSlots.getSlot(i);
                        if (!existing.m_41619_() && existing.m_41720_() == stack.m_41720_()) {
                            alreadyInstalled = true;
                            break;
                        }
                    }
                }
                if (!alreadyInstalled) {
                    // Find first empty slot
                    for (int i = 0; i < BackpackUpgradeSlotsComponent.SLOT_COUNT; i++) {
                        ItemStack existingUpgrade = upgradeSlots.getSlot(i);
                        // Otherwise the whole stack goes into the lowest-index empty upgrade slot;
                        // if all SLOT_COUNT slots are filled, nothing moves.
                        if (existingUpgrade == null || existingUpgrade.m_41619_()) {
                            BackpackItem.setUpgradeSlot(backpack, i, stack);
                            slot.m_5852_(ItemStack.f_41583_);
                            return stack;
                        }
                    }
                }
            }
            // Don't add other items on upgrades tab
            return ItemStack.f_41583_;
        } else {
            // Normal storage insertion
            int remainder = BackpackItem.storeItemStack(stack, backpack);
            // storeItemStack returns how many items did not fit. Moving 64 with room for 40 leaves
            // 24 in the source slot and returns empty.
            if (remainder > 0) {
                ItemStack remaining = stack.m_41777_();
                remaining.m_41764_(remainder);
                slot.m_5852_(remaining);
                return ItemStack.f_41583_;
            }
        }

        // Reached only when storage took every item: the source slot is emptied and the copy is
        // returned.
        slot.m_5852_(ItemStack.f_41583_);
        return stack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Closes the menu as soon as no backpack is found on the player.
        return FTechEquipment.getBackpackOnPlayer(player) != null;
    }
}
