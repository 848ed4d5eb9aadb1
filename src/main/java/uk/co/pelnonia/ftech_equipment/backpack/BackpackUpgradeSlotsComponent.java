package uk.co.pelnonia.ftech_equipment.backpack;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** NBT component storing the backpack's nine upgrade slots; an empty slot holds an empty stack. */
public record BackpackUpgradeSlotsComponent(List<ItemStack> slots) {
    public static final int SLOT_COUNT = 9;

    public ItemStack getSlot(int index) {
        return slots.get(index);
    }

    public CompoundTag toNbt() {
        return BackpackItem.saveStacks(slots);
    }

    public static BackpackUpgradeSlotsComponent fromNbt(CompoundTag nbt) {
        return new BackpackUpgradeSlotsComponent(BackpackItem.loadStacks(nbt, SLOT_COUNT));
    }
}
