package uk.co.pelnonia.ftech_equipment.backpack;

import net.minecraft.nbt.CompoundTag;

/** NBT component storing when the backpack's contents last changed, in epoch milliseconds. */
public record BackpackComponent(long lastUpdatedInventory) {
    public CompoundTag toNbt() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128356_("lastUpdatedInventory", lastUpdatedInventory);
        return nbt;
    }

    public static BackpackComponent fromNbt(CompoundTag nbt) {
        return new BackpackComponent(nbt.m_128454_("lastUpdatedInventory"));
    }
}
