/*
 * Runs the mod end to end: startGame boots it once, each test joins a fresh player, and helpers
 * wear a backpack, press the backpack key and join the lines GuiGraphics records while drawing.
 * Clicks go to the screen at window coordinates laid out as the class comment gives, and
 * assertions match counts, capacity text, tab tooltips and drawn items in the recorded lines or
 * read the backpack stack directly.
 */
package uk.co.pelnonia.ftech_equipment;

import static org.junit.jupiter.api.Assertions.*;
import static uk.co.pelnonia.ftech_equipment.FTechEquipment.*;
import static uk.co.pelnonia.ftech_equipment.example.BackpackExample.*;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackArm;
import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;
import uk.co.pelnonia.ftech_equipment.forge.client.screen.BackpackInventoryScreen;

/** The panel sits at 120,60 of the 640 × 360 window; its tabs are 32 wide from 128,36. */
class BackpackModTest {
    private Player player;

    @BeforeAll
    static void startGame() {
        start();
    }

    @BeforeEach
    void newPlayer() {
        player = joinWorld();
    }

    private ItemStack slot(int index) {
        return player.m_150109_().m_8020_(index);
    }

    private ItemStack wearBackpack() {
        rightClick(player, new ItemStack(BACKPACK_ITEM.get()));
        return getBackpackOnPlayer(player);
    }

    /**
     * Casting null gives null, so with no screen open this returns null, which the key test relies
     * on.
     */
    private BackpackInventoryScreen openScreen() {
        pressBackpackKey();
        return (BackpackInventoryScreen) Minecraft.m_91087_().f_91080_;
    }

    /** Shift-clicks the stack from hotbar slot 1 (menu slot 28) and returns what stays there. */
    private ItemStack shiftClick(ItemStack stack) throws InterruptedException {
        player.m_150109_().m_6836_(1, stack);
        Thread.sleep(2);   // the screen rebuilds for changes stamped after its last refresh
        player.f_36096_.m_7648_(player, 28);
        return slot(1);
    }

    /**
     * Joining the recorded lines lets one contains() check search the whole frame.
     */
    private String render(int mouseX, int mouseY) {
        return String.join("\n", tickAndRender(mouseX, mouseY));
    }

    @Test
    void startRegistersTheKey() {
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        assertEquals(List.of(FTechEquipmentKeybindings.BACKPACK_INVENTORY_KEYBINDING), keys.keyMappings);
    }

    @Test
    void rightClickWearsOneBackpackAndOnlyBackpacksPassTheSlot() {
        // After wearing, hotbar slot 0 is empty; a second right-click keeps its backpack at count
        // 1 and leaves the worn stack in place.
        ItemStack worn = wearBackpack();
        assertTrue(slot(0).m_41619_());
        ItemStack second = new ItemStack(BACKPACK_ITEM.get());
        rightClick(player, second);
        assertEquals(1, second.m_41613_());
        assertSame(worn, getBackpackOnPlayer(player));

        Set<ResourceLocation> validators = Set.of(new ResourceLocation(MOD_ID, "backpack"));
        SlotContext back = new SlotContext("back", player, 0, false, true);
        // The backpack validator accepts a backpack stack for the back slot and refuses
        // Items.f_41905_.
        assertTrue(CuriosApi.testCurioPredicates(validators, new SlotResult(back, second)));
        assertFalse(CuriosApi.testCurioPredicates(validators, new SlotResult(back, new ItemStack(Items.f_41905_))));
    }

    @Test
    void backpackKeyOpensTheScreenOnlyWithABackpack() {
        assertNull(openScreen());
        wearBackpack();
        openScreen();
        assertInstanceOf(BackpackInventoryMenu.class, player.f_36096_);
        assertTrue(render(0, 0).contains("text \"F-Tech Equipment: Backpack\""));
    }

    @Test
    void shiftClickStoresUpToCapacityMergedByItemAndTags() throws InterruptedException {
        ItemStack backpack = wearBackpack();
        ItemStack tagged = new ItemStack(Items.f_41905_, 10);
        tagged.m_41784_().m_128359_("name", "cobble");
        BackpackItem.storeItemStack(tagged, backpack);
        BackpackItem.storeItemStack(new ItemStack(Items.f_41905_, 950), backpack);
        openScreen();

        assertEquals(24, shiftClick(new ItemStack(Items.f_41905_, 64)).m_41613_());
        assertEquals(24, shiftClick(new ItemStack(Items.f_41905_, 24)).m_41613_());
        String drawn = render(0, 0);
        assertTrue(drawn.contains("text \"10\"") && drawn.contains("text \"990\""), drawn);
        assertTrue(drawn.contains("text \"1000 / 1000\" at 409,237 #ff6666"), drawn);
    }

    @Test
    void clickingAnEntryTakesAStackBackAndAnEmptiedEntryStaysWhileOpen() throws InterruptedException {
        ItemStack backpack = wearBackpack();
        BackpackItem.storeItemStack(new ItemStack(Items.f_41905_, 70), backpack);
        BackpackInventoryScreen screen = openScreen();
        // The pause before each click follows the same rule as in shiftClick, so the removal is
        // stamped after the screen's last refresh.
        Thread.sleep(2);
        screen.m_6375_(200, 90, 0);
        assertEquals(64, slot(0).m_41613_());
        assertTrue(render(0, 0).contains("text \"6\""));

        Thread.sleep(2);
        screen.m_6375_(200, 90, 0);
        assertEquals(6, slot(1).m_41613_());
        assertTrue(render(0, 0).contains("text \"0\""));
        assertEquals(List.of(), BackpackItem.getReadonlyInventory(backpack, true));
    }

    @Test
    void upgradesInstallOnceShowTheirTabAndComeBackOut() throws InterruptedException {
        ItemStack backpack = wearBackpack();
        BackpackInventoryScreen screen = openScreen();
        screen.m_6375_(176, 52, 0);
        assertTrue(shiftClick(new ItemStack(COMBAT_UPGRADE_ITEM.get())).m_41619_());
        assertFalse(shiftClick(new ItemStack(COMBAT_UPGRADE_ITEM.get())).m_41619_());
        assertTrue(shiftClick(new ItemStack(LOCOMOTION_UPGRADE_ITEM.get())).m_41619_());
        assertTrue(BackpackItem.getUpgradeSlots(backpack).getSlot(1).m_150930_(LOCOMOTION_UPGRADE_ITEM.get()));
        assertTrue(render(208, 52).contains("tooltip \"tab.f_tech_equipment.combat\""));

        screen.m_6375_(248, 129, 0);
        assertTrue(slot(0).m_150930_(COMBAT_UPGRADE_ITEM.get()));
        assertTrue(render(208, 52).contains("tooltip \"tab.f_tech_equipment.locomotion\""));
    }

    @Test
    void armTabsTakeOnlyTheirItemsAndGiveThemBack() throws InterruptedException {
        ItemStack backpack = wearBackpack();
        BackpackItem.setUpgradeSlot(backpack, 0, new ItemStack(BLOCK_OPERATIONS_UPGRADE_ITEM.get()));
        BackpackItem.setUpgradeSlot(backpack, 1, new ItemStack(COMBAT_UPGRADE_ITEM.get()));
        BackpackInventoryScreen screen = openScreen();
        screen.m_6375_(208, 52, 0);
        assertEquals(5, shiftClick(new ItemStack(Items.f_41905_, 5)).m_41613_());
        assertTrue(shiftClick(new ItemStack(ROBOTIC_DRILL_ITEM.get())).m_41619_());
        assertTrue(BackpackItem.getDrillSlots(backpack).getDrillForArm(BackpackArm.LEFT).m_150930_(ROBOTIC_DRILL_ITEM.get()));

        screen.m_6375_(240, 52, 0);
        assertTrue(shiftClick(new ItemStack(Items.f_42388_)).m_41619_());
        assertTrue(render(0, 0).contains("item 1 minecraft:diamond_sword at 303,121"));
        screen.m_6375_(311, 129, 0);
        assertTrue(slot(0).m_150930_(Items.f_42388_));
    }

    @Test
    void itemPickupAndLocomotionTabsShowTheirWidgets() {
        ItemStack backpack = wearBackpack();
        BackpackItem.setUpgradeSlot(backpack, 0, new ItemStack(ITEM_PICKUP_UPGRADE_ITEM.get()));
        BackpackItem.setUpgradeSlot(backpack, 1, new ItemStack(LOCOMOTION_UPGRADE_ITEM.get()));
        BackpackInventoryScreen screen = openScreen();
        screen.m_6375_(208, 52, 0);
        assertTrue(render(0, 0).contains("text \"tab.f_tech_equipment.item_pickup\""));
        screen.m_6375_(240, 52, 0);
        assertTrue(render(0, 0).contains("text \"tab.f_tech_equipment.locomotion\""));
        BackpackItem.setUpgradeSlot(backpack, 1, ItemStack.f_41583_);
        assertFalse(render(0, 0).contains("locomotion"));
        assertEquals(0, ((BackpackInventoryMenu) player.f_36096_).getCurrentTab());
    }

    @Test
    void screenClosesOnTheInventoryKeyAndWhenTheBackpackIsGone() {
        wearBackpack();
        openScreen().m_7933_(69, 0, 0);
        assertNull(Minecraft.m_91087_().f_91080_);

        BackpackInventoryScreen screen = openScreen();
        CuriosApi.getCuriosInventory(player).ifPresent(curios -> curios.setEquippedCurio("back", 0, ItemStack.f_41583_));
        screen.m_86600_();
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void tooltipShowsTheUpgradeGrid() {
        ItemStack backpack = new ItemStack(BACKPACK_ITEM.get());
        BackpackItem.setUpgradeSlot(backpack, 4, new ItemStack(COMBAT_UPGRADE_ITEM.get()));
        GuiGraphics guiGraphics = new GuiGraphics();
        guiGraphics.m_280153_(new Font(), backpack, 0, 0);
        assertTrue(guiGraphics.lines.contains("item 1 f_tech_equipment:combat_upgrade at 21,33"));
    }
}
