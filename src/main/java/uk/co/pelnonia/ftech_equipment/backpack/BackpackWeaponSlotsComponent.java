package uk.co.pelnonia.ftech_equipment.backpack;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

/**
 * NBT component storing the weapon held by each arm, in {@link BackpackArm} order.
 */
public record BackpackWeaponSlotsComponent(List<ItemStack> weapons) {
    public ItemStack getWeaponForArm(BackpackArm arm) {
        return weapons.get(arm.ordinal());
    }

    /** Arms wield swords and axes. */
    public static boolean isValidWeapon(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }

    public CompoundTag toNbt() {
        return BackpackItem.saveStacks(weapons);
    }

    public static BackpackWeaponSlotsComponent fromNbt(CompoundTag nbt) {
        return new BackpackWeaponSlotsComponent(BackpackItem.loadStacks(nbt, BackpackArm.values().length));
    }
}
