// Stand-in for Minecraft 1.20.1: the vanilla items the tests hold.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only two items, put in the Forge registry when this class loads.
 */
public class Items {
    public static final Item f_41905_ = register("stone", new Item(new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
