package uk.co.pelnonia.ftech_equipment.backpack;

import net.minecraft.nbt.CompoundTag;

/**
 * State of one arm: its extension from 0 (retracted) to 1, the direction it moves in, and the state
 * its current action keeps.
 */
public record BackpackArmComponent(float progress, int direction, CompoundTag actionState) {
    public BackpackArmComponent withActionState(CompoundTag actionState) {
        return new BackpackArmComponent(progress, direction, actionState);
    }

    public BackpackArmComponent withDirection(int direction) {
        return new BackpackArmComponent(progress, direction, actionState);
    }
}
