/*
 * Client screen for a worn backpack, split into tabs: storage and upgrades are always present, and
 * four more appear only while the backpack holds the matching upgrade item. Each tab is shown by
 * one widget, built from the backpack stack. That widget is rebuilt when the screen opens, when
 * the tab changes, and on any tick where the backpack's inventory stamp is newer than the last
 * rebuild. The upgrade flags are re-read on init, every tick and every render, and positioning,
 * drawing, tooltips and clicks all depend on them. The chosen tab's ordinal is sent to the menu
 * and the server on open and on every change.
 */
package uk.co.pelnonia.ftech_equipment.forge.client.screen;

import java.time.Instant;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import uk.co.pelnonia.f_tech.client.FTechClientUtils;
import uk.co.pelnonia.ftech_equipment.FTechEquipment;
import uk.co.pelnonia.ftech_equipment.FTechEquipmentKeybindings;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackComponent;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackItemComponent;
import uk.co.pelnonia.ftech_equipment.forge.client.widget.BackpackDrillSlotsWidget;
import uk.co.pelnonia.ftech_equipment.forge.client.widget.BackpackInventoryListWidget;
import uk.co.pelnonia.ftech_equipment.forge.client.widget.BackpackItemPickupWidget;
import uk.co.pelnonia.ftech_equipment.forge.client.widget.BackpackLocomotionWidget;
import uk.co.pelnonia.ftech_equipment.forge.client.widget.BackpackUpgradeSlotsWidget;
import uk.co.pelnonia.ftech_equipment.forge.client.widget.BackpackWeaponSlotsWidget;
import uk.co.pelnonia.ftech_equipment.networking.FTechEquipmentNetworking;

public class BackpackInventoryScreen extends AbstractContainerScreen<BackpackInventoryMenu> {
    /**
     * Declaration order matters three ways: ordinals are what is sent to the menu and server,
     * values() order drives drawing, tooltips and clicks, and getTabX hard-codes the same order
     * for positions.
     */
    private enum Tab {
        STORAGE,
        UPGRADES,
        BLOCK_OPERATIONS,
        COMBAT,
        ITEM_PICKUP,
        LOCOMOTION
    }

    private static final ResourceLocation TAB_ICON_STORAGE =
            new ResourceLocation("f_tech_equipment", "textures/gui/tabs/inventory.png");
    private static final ResourceLocation TAB_ICON_UPGRADES =
            new ResourceLocation("f_tech_equipment", "textures/gui/tabs/upgrades.png");
    private static final ResourceLocation TAB_ICON_BLOCK_OPS =
            new ResourceLocation("f_tech_equipment", "textures/gui/tabs/block_operations.png");
    private static final ResourceLocation TAB_ICON_COMBAT =
            new ResourceLocation("f_tech_equipment", "textures/gui/tabs/combat.png");
    private static final ResourceLocation TAB_ICON_ITEM_PICKUP =
            new ResourceLocation("f_tech_equipment", "textures/gui/tabs/item_pickup.png");
    private static final ResourceLocation TAB_ICON_LOCOMOTION =
            new ResourceLocation("f_tech_equipment", "textures/gui/tabs/locomotion.png");

    /**
     * switchTab nulls every one of these, and each update method replaces only its own field after
     * removing the old widget, so only the current tab's widget stays live.
     */
    BackpackInventoryListWidget backpackInventoryListWidget = null;
    BackpackDrillSlotsWidget drillSlotsWidget = null;
    BackpackUpgradeSlotsWidget upgradeSlotsWidget = null;
    BackpackWeaponSlotsWidget weaponSlotsWidget = null;
    BackpackItemPickupWidget itemPickupWidget = null;
    BackpackLocomotionWidget locomotionWidget = null;

    /**
     * Epoch milliseconds of the last content rebuild, compared each tick against the backpack
     * component's lastUpdatedInventory.
     */
    long lastRefreshInventory;

    private Tab currentTab = Tab.STORAGE;

    // Tab dimensions
    private static final int TAB_WIDTH = 32;
    private static final int TAB_HEIGHT = 32;
    private static final int TAB_SPACING = 0;
    /**
     * Zero until m_7856_ sets them; getTabX and isMouseOverTab both read them.
     */
    private int tabY;
    private int tabStartX;

    // Cached upgrade checks, refreshed by updateUpgradeCache()
    private boolean hasBlockOpsUpgrade;
    private boolean hasCombatUpgrade;
    private boolean hasItemPickupUpgrade;
    private boolean hasLocomotionUpgrade;

    public BackpackInventoryScreen(BackpackInventoryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // m_7856_ and renderCustomBackground subtract 400 and 240 from f_96543_ and f_96544_ and
        // halve the result to centre the panel; the slot grid and text offsets are laid out for
        // these sizes.
        this.f_97726_ = 400;
        this.f_97727_ = 240;

        this.f_97731_ = -9999;
    }

    /**
     * With no backpack all four flags become false, leaving only storage and upgrades enabled.
     */
    private void updateUpgradeCache() {
        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(Minecraft.m_91087_().f_91074_);
        hasBlockOpsUpgrade = backpack != null && BackpackItem.hasUpgrade(backpack, FTechEquipment.BLOCK_OPERATIONS_UPGRADE_ITEM.get());
        hasCombatUpgrade = backpack != null && BackpackItem.hasUpgrade(backpack, FTechEquipment.COMBAT_UPGRADE_ITEM.get());
        hasItemPickupUpgrade = backpack != null && BackpackItem.hasUpgrade(backpack, FTechEquipment.ITEM_PICKUP_UPGRADE_ITEM.get());
        hasLocomotionUpgrade = backpack != null && BackpackItem.hasUpgrade(backpack, FTechEquipment.LOCOMOTION_UPGRADE_ITEM.get());
    }

    /**
     * Counts enabled tabs before this one, 32 pixels each. Example: with only combat and
     * locomotion upgrades, storage is at tabStartX, upgrades +32, combat +64, locomotion +96. A
     * disabled tab falls through to tabStartX, storage's spot, so callers check isTabEnabled
     * first.
     */
    private int getTabX(Tab tab) {
        // Storage tab is always first (position 0)
        // Upgrades tab is always second (position 1)
        // Optional upgrade tabs fill remaining positions (2+) and are shifted when lower tabs are disabled
        
        int position = 0;
        if (tab == Tab.STORAGE) {
            return tabStartX + (position * TAB_WIDTH);
        }
        
        position++; // Storage is at position 0, next position is 1
        if (tab == Tab.UPGRADES) {
            return tabStartX + (position * TAB_WIDTH);
        }
        
        // Optional upgrade tabs fill remaining slots after storage and upgrades
        // Position 2 for the first enabled upgrade, position 3+ for additional upgrades
        position++; // After upgrades, next position is 2
        if (hasBlockOpsUpgrade) {
            if (tab == Tab.BLOCK_OPERATIONS) {
                return tabStartX + (position * TAB_WIDTH);
            }
            position++;
        }
        if (hasCombatUpgrade) {
            if (tab == Tab.COMBAT) {
                return tabStartX + (position * TAB_WIDTH);
            }
            position++;
        }
        if (hasItemPickupUpgrade) {
            if (tab == Tab.ITEM_PICKUP) {
                return tabStartX + (position * TAB_WIDTH);
            }
            position++;
        }
        if (hasLocomotionUpgrade) {
            if (tab == Tab.LOCOMOTION) {
                return tabStartX + (position * TAB_WIDTH);
            }
            position++;
        }
        
        // Tab not found or disabled, return default position
        return tabStartX;
    }

    /**
     * The switch expression must cover every constant, so a new Tab will not compile until it gets
     * a rule here.
     */
    private boolean isTabEnabled(Tab tab) {
        return switch (tab) {
            case STORAGE -> true;
            case UPGRADES -> true;
            case BLOCK_OPERATIONS -> hasBlockOpsUpgrade;
            case COMBAT -> hasCombatUpgrade;
            case ITEM_PICKUP -> hasItemPickupUpgrade;
            case LOCOMOTION -> hasLocomotionUpgrade;
        };
    }

    /**
     * If no backpack is found no widget is built, and the next tick closes the screen.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        assert this.f_96541_ != null;

        int panelX = (this.f_96543_ - this.f_97726_) / 2;
        int panelY = (this.f_96544_ - this.f_97727_) / 2;

        // Calculate tab Y position (tabs are 32 high, positioned above the panel)
        this.tabY = panelY - TAB_HEIGHT + 8; // Positioned above the panel
        // tabY = panelY - 32 + 8, so tabs start 24 pixels above the panel and their bottom 8
        // pixels overlap it; with a 480-high screen, panelY is 120 and tabY 96.
        this.tabStartX = panelX + 8;

        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(Minecraft.m_91087_().f_91074_);
        
        // Update upgrade cache
        updateUpgradeCache();
        
        // Sync current tab to the menu and the server
        this.f_97732_.setCurrentTab(currentTab.ordinal());
        // Sent on every init, not only on switches, so menu and server get the tab even when it is
        // the default.
        FTechEquipmentNetworking.sendInventoryTabSync(currentTab.ordinal());
        
        if (backpack != null) {
            this.lastRefreshInventory = Instant.now().toEpochMilli();
            updateTabContent(backpack);
        }
    }

    /**
     * Re-clicking the current tab does nothing, keeping its widget and scroll. Leaving storage and
     * coming back restarts the list at scroll 0, since all widget fields are cleared.
     */
    private void switchTab(Tab newTab) {
        if (currentTab == newTab) {
            return;
        }
        
        currentTab = newTab;
        
        // Sync current tab to the menu and the server
        this.f_97732_.setCurrentTab(newTab.ordinal());
        FTechEquipmentNetworking.sendInventoryTabSync(newTab.ordinal());
        
        // Clear all widgets using m_169411_
        if (backpackInventoryListWidget != null) {
            // All six widgets are removed, not just the old tab's, so nothing from an earlier tab
            // stays rendered or clickable.
            m_169411_(backpackInventoryListWidget);
            backpackInventoryListWidget = null;
        }
        if (drillSlotsWidget != null) {
            m_169411_(drillSlotsWidget);
            drillSlotsWidget = null;
        }
        if (upgradeSlotsWidget != null) {
            m_169411_(upgradeSlotsWidget);
            upgradeSlotsWidget = null;
        }
        if (weaponSlotsWidget != null) {
            m_169411_(weaponSlotsWidget);
            weaponSlotsWidget = null;
        }
        if (itemPickupWidget != null) {
            m_169411_(itemPickupWidget);
            itemPickupWidget = null;
        }
        if (locomotionWidget != null) {
            m_169411_(locomotionWidget);
            locomotionWidget = null;
        }
        
        // Update content for new tab
        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(Minecraft.m_91087_().f_91074_);
        
        if (backpack != null) {
            updateTabContent(backpack);
        }
    }

    /**
     * Storage is built with removeEmpties true here, unlike the tick refresh.
     */
    private void updateTabContent(ItemStack backpack) {
        switch (currentTab) {
            case STORAGE -> {
                updateBackpackItemsDisplay(backpack, true);
            }
            case UPGRADES -> {
                updateUpgradeSlotsDisplay(backpack);
            }
            case BLOCK_OPERATIONS -> {
                updateDrillSlotsDisplay(backpack);
            }
            case COMBAT -> {
                updateWeaponSlotsDisplay(backpack);
            }
            case ITEM_PICKUP -> {
                updateItemPickupDisplay(backpack);
            }
            case LOCOMOTION -> {
                updateLocomotionDisplay(backpack);
            }
        }
    }

    /**
     * Closes first when the backpack is gone, since everything below reads it. If the current
     * tab's upgrade was removed, it drops to storage and skips this tick's refresh, as switchTab
     * already rebuilt.
     */
    @Override
    protected void m_181908_() {  // containerTick
        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(Minecraft.m_91087_().f_91074_);
        if (backpack == null) {
            this.m_7379_();  // onClose
            return;
        }

        // Update upgrade cache periodically
        updateUpgradeCache();

        // If current tab is disabled, switch to storage
        if (!isTabEnabled(currentTab)) {
            switchTab(Tab.STORAGE);
            return;
        }

        BackpackComponent backpackComponent = BackpackItem.getMetaComponent(backpack);

        // The new stamp is the current time, not the component's, so only changes stamped after
        // this moment trigger another rebuild.
        if(backpackComponent.lastUpdatedInventory() > this.lastRefreshInventory) {
            this.lastRefreshInventory = Instant.now().toEpochMilli();

            // Refresh current tab content
            switch (currentTab) {
                // Storage passes false for removeEmpties here; other tabs rebuild as in
                // updateTabContent.
                case STORAGE -> updateBackpackItemsDisplay(backpack, false);
                case UPGRADES -> updateUpgradeSlotsDisplay(backpack);
                case BLOCK_OPERATIONS -> updateDrillSlotsDisplay(backpack);
                case COMBAT -> updateWeaponSlotsDisplay(backpack);
                case ITEM_PICKUP -> updateItemPickupDisplay(backpack);
                case LOCOMOTION -> updateLocomotionDisplay(backpack);
            }
        }
    }

    /**
     * Each rebuild method removes the previous widget before adding the new one; otherwise both
     * would stay added and draw over each other.
     */
    void updateDrillSlotsDisplay(ItemStack backpack) {
        if (this.drillSlotsWidget != null) {
            m_169411_(this.drillSlotsWidget);   // removeWidget
        }

        this.drillSlotsWidget = new BackpackDrillSlotsWidget(this, this.f_96541_, this.f_97735_, this.f_97736_, backpack);
        m_142416_(this.drillSlotsWidget);   // addRenderableWidget
    }

    void updateWeaponSlotsDisplay(ItemStack backpack) {
        if (this.weaponSlotsWidget != null) {
            m_169411_(this.weaponSlotsWidget);   // removeWidget
        }

        this.weaponSlotsWidget = new BackpackWeaponSlotsWidget(this, this.f_96541_, this.f_97735_, this.f_97736_, backpack);
        m_142416_(this.weaponSlotsWidget);   // addRenderableWidget
    }

    void updateItemPickupDisplay(ItemStack backpack) {
        if (this.itemPickupWidget != null) {
            m_169411_(this.itemPickupWidget);   // removeWidget
        }

        this.itemPickupWidget = new BackpackItemPickupWidget(this, this.f_96541_, this.f_97735_, this.f_97736_, backpack);
        m_142416_(this.itemPickupWidget);   // addRenderableWidget
    }

    void updateLocomotionDisplay(ItemStack backpack) {
        if (this.locomotionWidget != null) {
            m_169411_(this.locomotionWidget);   // removeWidget
        }

        this.locomotionWidget = new BackpackLocomotionWidget(this, this.f_96541_, this.f_97735_, this.f_97736_, backpack);
        m_142416_(this.locomotionWidget);   // addRenderableWidget
    }

    void updateUpgradeSlotsDisplay(ItemStack backpack) {
        if (this.upgradeSlotsWidget != null) {
            m_169411_(this.upgradeSlotsWidget);   // removeWidget
        }

        this.upgradeSlotsWidget = new BackpackUpgradeSlotsWidget(this, this.f_96541_, this.f_97735_, this.f_97736_, backpack);
        m_142416_(this.upgradeSlotsWidget);   // addRenderableWidget
    }

    /**
     * The scroll amount is read from the old widget before removal and handed to the new one; with
     * no old widget it starts at 0.
     */
    void updateBackpackItemsDisplay(ItemStack backpack, boolean removeEmpties) {
        double scrollAmount = 0;
        if(this.backpackInventoryListWidget != null) {
            scrollAmount = this.backpackInventoryListWidget.m_93517_();
            m_169411_(this.backpackInventoryListWidget);   // removeWidget
        }

        assert backpack != null;
        List<BackpackItemComponent> invItems = BackpackItem.getReadonlyInventory(backpack, removeEmpties);

        this.backpackInventoryListWidget = new BackpackInventoryListWidget(
                this,
                this.f_96541_,
                this.f_97735_,
                this.f_97736_,
                invItems,
                scrollAmount
        );
        m_142416_(this.backpackInventoryListWidget);   // addRenderableWidget
    }

    /**
     * Left empty because m_88315_ draws the panel itself before calling super, so widgets and
     * slots land on top.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Background is drawn in renderCustomBackground()
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draw title for storage tab
        if (this.currentTab == Tab.STORAGE) {
            guiGraphics.m_280614_(this.f_96547_, this.f_96539_, 12, 8, 4210752, false);
        }
    }

    /**
     * Layering makes the selected tab look joined to the panel: unselected tabs first so the panel
     * covers their overlap, then the panel given the selected tab's offset and width, then the
     * selected tab over the border, then icons, slot grid and capacity text.
     */
    public void renderCustomBackground(GuiGraphics guiGraphics) {
        int panelX = (this.f_96543_ - this.f_97726_) / 2;
        int panelY = (this.f_96544_ - this.f_97727_) / 2;

        // Update upgrade cache before rendering tabs
        updateUpgradeCache();

        // Get the accurate position of the selected tab
        int selectedTabX = getTabX(currentTab);
        
        // Offset from panel's left edge to selected tab, so the panel border connects to it
        int tabGapX = selectedTabX - panelX;
        
        // Example: panelX 120 gives tabStartX 128; selecting upgrades gives getTabX 160 and
        // tabGapX 40. The offset 8 centres a 16-pixel icon in a 32-pixel tab.
        int tabIconY = 8; // Icon offset from tab top (centered in 32x32 tab)
        int tabIconX = 8; // Icon offset from tab left (centered in 32x32 tab)
        
        // Draw each unselected enabled tab at its position; the selected tab is drawn last
        for (Tab tab : Tab.values()) {
            if (isTabEnabled(tab)) {
                int drawTabX = getTabX(tab);
                
                if (tab != currentTab) {
                    FTechClientUtils.drawGuiTab(guiGraphics, drawTabX, tabY, TAB_WIDTH, TAB_HEIGHT, false);
                }
            }
        }
        
        // Draw background texture first (before selected tab, so tab can overlap on top)
        FTechClientUtils.drawGenericGuiBackgroundWithTab(guiGraphics, panelX, panelY, f_97726_, f_97727_, tabGapX, TAB_WIDTH);
        
        // Draw selected tab last (on top of border)
        FTechClientUtils.drawGuiTab(guiGraphics, selectedTabX, tabY, TAB_WIDTH, TAB_HEIGHT, true);
        
        // Draw tab icons for all enabled tabs
        for (Tab tab : Tab.values()) {
            if (isTabEnabled(tab)) {
                int drawTabX = getTabX(tab);
                ResourceLocation icon = switch (tab) {
                    case STORAGE -> TAB_ICON_STORAGE;
                    case UPGRADES -> TAB_ICON_UPGRADES;
                    case BLOCK_OPERATIONS -> TAB_ICON_BLOCK_OPS;
                    case COMBAT -> TAB_ICON_COMBAT;
                    case ITEM_PICKUP -> TAB_ICON_ITEM_PICKUP;
                    case LOCOMOTION -> TAB_ICON_LOCOMOTION;
                };
                guiGraphics.m_280163_(icon, drawTabX + tabIconX, tabY + tabIconY, 0, 0, 16, 16, 16, 16);
            }
        }

        // Draw player inventory background with yOffset
        int invX = (this.f_97726_ - 162) / 2;
        // invX centres a 162-pixel row of nine 18-pixel slots: (400 - 162) / 2 = 119. With yOffset
        // 70 and the -1, rows start at panelY + 153, 171 and 189, and the hotbar at panelY + 211.
        int yOffset = 70;

        // Player inventory rows (3 rows of 9 slots each = 27 slots)
        for(int i = 0; i < 3; i++) {
            for(int j = 0; j < 9; j++) {
                // (18 - 1) to make it stretch slightly
                guiGraphics.m_280163_(
                        FTechClientUtils.GUI_SLOT_TEXTURE,
                        panelX + invX + j * 18 - 1,
                        yOffset + panelY + 84 + i * 18 - 1,
                        0, 0,
                        18, 18,
                        18, 18
                );
            }
        }

        // Hotbar row (9 slots)
        for(int i = 0; i < 9; i++) {
            // (18 - 1) to make it stretch slightly
            guiGraphics.m_280163_(
                    FTechClientUtils.GUI_SLOT_TEXTURE,
                    panelX + invX + i * 18 - 1,
                    yOffset + panelY + 142 - 1,
                    0, 0,
                    18, 18,
                    18, 18
            );
        }

        // Draw backpack capacity text to the right of the player inventory
        ItemStack backpack = FTechEquipment.getBackpackOnPlayer(Minecraft.m_91087_().f_91074_);
        // Example with panelX 120: text x is 120 + 119 + 162 + 8 = 409, eight pixels right of the
        // grid; y is panelY + 177, inside the middle row.
        if (backpack != null) {
            int currentItems = BackpackItem.getCurrentItemCount(backpack);
            int maxCapacity = BackpackItem.getMaxCapacity(backpack);
            String capacityText = currentItems + " / " + maxCapacity;
            int textX = panelX + invX + 9 * 18 + 8;  // Right of inventory grid
            int textY = yOffset + panelY + 84 + 27 - 4;  // Center vertically with the 3 inventory rows
            // With maxCapacity 1000: 1000 or more is red, 801 to 999 orange, 800 or less gray, as
            // near-full needs strictly over 80 percent.
            int textColor = (currentItems >= maxCapacity ? 0xFF6666 :  // Red when full
                    currentItems > maxCapacity * 0.8 ? 0xFFAA00 :  // Orange when near full
                            0xAAAAAA);  // Gray otherwise
            guiGraphics.m_280056_(this.f_96547_, capacityText, textX, textY, textColor, false);
        }
    }

    /**
     * m_280273_ runs first, then the panel, then super for widgets and slots, then m_280072_, with
     * tab tooltips last on top. The loop stops at the first tab under the pointer; enabled tabs
     * never overlap.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        // Draw the background graphics (including border-connected panel)
        this.renderCustomBackground(guiGraphics);

        // super.render() will draw widgets (including slots) and menu slots
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Render hovered item tooltips
        this.m_280072_(guiGraphics, mouseX, mouseY);

        // Draw tooltips for tabs
        for (Tab tab : Tab.values()) {
            if (isTabEnabled(tab)) {
                int tabX = getTabX(tab);
                if (isMouseOverTab(mouseX, mouseY, tabX)) {
                    Component tooltip = switch (tab) {
                        case STORAGE -> Component.m_237115_("tab.f_tech_equipment.storage");
                        case UPGRADES -> Component.m_237115_("tab.f_tech_equipment.upgrades");
                        case BLOCK_OPERATIONS -> Component.m_237115_("tab.f_tech_equipment.block_operations");
                        case COMBAT -> Component.m_237115_("tab.f_tech_equipment.combat");
                        case ITEM_PICKUP -> Component.m_237115_("tab.f_tech_equipment.item_pickup");
                        case LOCOMOTION -> Component.m_237115_("tab.f_tech_equipment.locomotion");
                    };
                    guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
                    break;
                }
            }
        }
    }

    /**
     * Super handles keys first; then the key matched through f_91066_.f_92092_ or the backpack
     * keybinding closes the screen. Any other key also returns true, so it goes no further.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if(super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }

        assert this.f_96541_ != null;

        if (this.f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode) ||   // inventoryKey
                FTechEquipmentKeybindings.BACKPACK_INVENTORY_KEYBINDING.m_90832_(keyCode, scanCode)) {  // matchesKey
            this.m_7379_();  // onClose
            return true;
        }

        return true;
    }

    /**
     * Tabs are tested before super, so a left click in the strip where a tab overlaps the panel
     * selects the tab. Disabled tabs are skipped, since getTabX would give them storage's
     * position.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Check if mouse is over any tab
        if (button == 0) { // Left click
            // Check tabs in order: Storage, Upgrades, Block Ops, Combat, Item Pickup, Locomotion (if enabled)
            for (Tab tab : Tab.values()) {
                if (isTabEnabled(tab)) {
                    int tabX = getTabX(tab);
                    if (isMouseOverTab(mouseX, mouseY, tabX)) {
                        switchTab(tab);
                        return true;
                    }
                }
            }
        }
        
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Half-open bounds: a tab at 128 covers 128 to 159, and 160 belongs to the next tab.
     */
    private boolean isMouseOverTab(double mouseX, double mouseY, int tabX) {
        return mouseX >= tabX && mouseX < tabX + TAB_WIDTH &&
               mouseY >= tabY && mouseY < tabY + TAB_HEIGHT;
    }

    /**
     * The base result is discarded; true only comes from forwarding the drag to m_7222_() when
     * m_7282_() holds and the button is 0.
     */
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        super.m_7979_(mouseX, mouseY, button, dragX, dragY);
        if (this.m_7222_() != null && this.m_7282_() && button == 0) {
            return this.m_7222_().m_7979_(mouseX, mouseY, button, dragX, dragY);
        }
        return false;
    }

    /**
     * Again the base result is discarded. For button 0 with m_7282_() set, m_7897_(false) is
     * called and the release goes to m_7222_() if present; otherwise it goes to whatever m_94729_
     * finds under the pointer, returning whether that handled it.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        super.m_6348_(mouseX, mouseY, button);
        if (button == 0 && this.m_7282_()) {
            this.m_7897_(false);
            if (this.m_7222_() != null) {
                return this.m_7222_().m_6348_(mouseX, mouseY, button);
            }
        }
        return m_94729_(mouseX, mouseY).filter((guiEventListener) -> {
            return guiEventListener.m_6348_(mouseX, mouseY, button);
        }).isPresent();
    }
}
