/*
 * Sets up the mod: on construction it attaches deferred item and menu registers to the mod event
 * bus, registers networking, and subscribes its own static setup handler, plus the client handlers
 * when running on the client. The entries are the backpack, the robotic drill, four upgrade items
 * that disallow multiples, and the backpack menu type. Each RegistryObject resolves only after
 * Forge fires the registry events. Common setup then passes the backpack item to the equipment
 * slot helper, and getBackpackOnPlayer is the worn-backpack lookup that BackpackItem uses.
 */
package uk.co.pelnonia.ftech_equipment;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackItem;
import uk.co.pelnonia.ftech_equipment.backpack.RoboticDrillItem;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackInventoryMenu;
import uk.co.pelnonia.ftech_equipment.backpack.upgrade.BackpackUpgradeItem;
import uk.co.pelnonia.ftech_equipment.forge.client.FTechEquipmentClient;
import uk.co.pelnonia.ftech_equipment.networking.FTechEquipmentNetworking;
import uk.co.pelnonia.ftech_equipment.platform.forge.EquipmentSlotHelperImpl;

@Mod(FTechEquipment.MOD_ID)
public class FTechEquipment {
    /**
     * Namespace of every registered name below, so the backpack is registered as
     * f_tech_equipment:backpack.
     */
    public static final String MOD_ID = "f_tech_equipment";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);

    public static final RegistryObject<Item> BACKPACK_ITEM =
            ITEMS.register("backpack", () -> new BackpackItem(new Item.Properties()));
    public static final RegistryObject<Item> ROBOTIC_DRILL_ITEM =
            ITEMS.register("robotic_drill", () -> new RoboticDrillItem(new Item.Properties()));
    public static final RegistryObject<Item> BLOCK_OPERATIONS_UPGRADE_ITEM = registerUpgrade("block_operations_upgrade");
    public static final RegistryObject<Item> COMBAT_UPGRADE_ITEM = registerUpgrade("combat_upgrade");
    public static final RegistryObject<Item> ITEM_PICKUP_UPGRADE_ITEM = registerUpgrade("item_pickup_upgrade");
    public static final RegistryObject<Item> LOCOMOTION_UPGRADE_ITEM = registerUpgrade("locomotion_upgrade");

    public static final RegistryObject<MenuType<BackpackInventoryMenu>> BACKPACK_INVENTORY_MENU =
            MENU_TYPES.register("backpack_inventory", () -> new MenuType<>(BackpackInventoryMenu::new, FeatureFlags.f_244332_));   // DEFAULT_FLAGS

    public FTechEquipment() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The suppliers above run only once these registers receive the registry events, so both
        // must be attached here during construction.
        ITEMS.register(modEventBus);
        MENU_TYPES.register(modEventBus);
        FTechEquipmentNetworking.register();
        // Registering the class rather than an instance subscribes its static @SubscribeEvent
        // methods, here onCommonSetup.
        modEventBus.register(FTechEquipment.class);

        // Client-only handler classes are registered only on the client distribution, so a
        // dedicated server never subscribes them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.register(FTechEquipmentClient.class);
            // ForgeEvents goes on the Forge bus because client tick events are posted there, not
            // on the mod bus.
            MinecraftForge.EVENT_BUS.register(FTechEquipmentClient.ForgeEvents.class);
        }
    }

    /** Each opens one tab, so one of each is enough. */
    private static RegistryObject<Item> registerUpgrade(String name) {
        // Passing false makes allowsMultiple report false for every upgrade made here.
        return ITEMS.register(name, () -> new BackpackUpgradeItem(new Item.Properties(), false));
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Queued so that it runs on the main thread after parallel setup; by then BACKPACK_ITEM
        // has been registered, so get() resolves.
        event.enqueueWork(() -> EquipmentSlotHelperImpl.registerBackpackSlotValidation(BACKPACK_ITEM.get()));
    }

    /** The backpack worn in the player's Curios slot, or null when none is worn. */
    @Nullable
    public static ItemStack getBackpackOnPlayer(Player player) {
        // Returns null when no backpack is equipped, which BackpackItem's use checks before
        // equipping another.
        return EquipmentSlotHelperImpl.getEquippedBackpack(player, BACKPACK_ITEM.get());
    }
}
