package uk.co.pelnonia.ftech_equipment.backpack.inventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** NBT component storing a stored item, as a stack of one, and how many of it the backpack holds. */
public record BackpackItemComponent(ItemStack item, int count) {
    public CompoundTag toNbt() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("item", item.m_41739_(new CompoundTag()));
        nbt.m_128405_("count", count);
        return nbt;
    }

    public static BackpackItemComponent fromNbt(CompoundTag nbt) {
        return new BackpackItemComponent(ItemStack.m_41712_(nbt.m_128469_("item")), nbt.m_128451_("count"));
    }
}
