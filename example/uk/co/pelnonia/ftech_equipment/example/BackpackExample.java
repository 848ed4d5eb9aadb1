package uk.co.pelnonia.ftech_equipment.example;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import uk.co.pelnonia.ftech_equipment.FTechEquipment;
import uk.co.pelnonia.ftech_equipment.FTechEquipmentKeybindings;

/** Plays the game's part: wears a backpack, opens it, stores stone and prints what is drawn. */
public class BackpackExample {
    /** Constructs the mod and fires the setup events, as the game does when it starts. */
    public static void start() {
        new FTechEquipment();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new FMLClientSetupEvent());
        modEventBus.post(new RegisterKeyMappingsEvent());
        modEventBus.post(new RegisterClientTooltipComponentFactoriesEvent());
    }

    /** A new player joins the world as the client's player. */
    public static Player joinWorld() {
        Minecraft.m_91087_().m_91152_(null);
        return Minecraft.m_91087_().f_91074_ = new Player();
    }

    /** Right-clicks with the stack in hand. */
    public static void rightClick(Player player, ItemStack stack) {
        player.m_150109_().m_6836_(0, stack);
        stack.m_41720_().m_7203_(new Level(), player, InteractionHand.MAIN_HAND);
    }

    /** Presses the backpack key, then ticks the client. */
    public static void pressBackpackKey() {
        FTechEquipmentKeybindings.BACKPACK_INVENTORY_KEYBINDING.m_7249_(true);
        FTechEquipmentKeybindings.BACKPACK_INVENTORY_KEYBINDING.m_7249_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Ticks the open screen, then draws it. */
    public static List<String> tickAndRender(int mouseX, int mouseY) {
        Minecraft.m_91087_().f_91080_.m_86600_();
        GuiGraphics guiGraphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(guiGraphics, mouseX, mouseY, 0);
        return guiGraphics.lines;
    }

    public static void main(String[] args) {
        start();
        Player player = joinWorld();
        rightClick(player, new ItemStack(FTechEquipment.BACKPACK_ITEM.get()));
        pressBackpackKey();
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_41905_, 64));
        player.f_36096_.m_7648_(player, 28);   // shift-click hotbar slot 1

        List<String> drawn = tickAndRender(0, 0);
        drawn.forEach(System.out::println);
        drawn.stream().filter(line -> line.contains(" / ")).forEach(line -> System.out.println("Capacity: " + line));
    }
}
