package uk.co.pelnonia.ftech_equipment.backpack;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * NBT component storing the robotic drill held by each arm, in {@link BackpackArm} order.
 */
public record BackpackDrillSlotsComponent(List<ItemStack> drills) {
    public ItemStack getDrillForArm(BackpackArm arm) {
        return drills.get(arm.ordinal());
    }

    public CompoundTag toNbt() {
        return BackpackItem.saveStacks(drills);
    }

    public static BackpackDrillSlotsComponent fromNbt(CompoundTag nbt) {
        return new BackpackDrillSlotsComponent(BackpackItem.loadStacks(nbt, BackpackArm.values().length));
    }
}
