package uk.co.pelnonia.ftech_equipment.backpack.action;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Represents a task assigned to an arm.
 * 
 * @param targetPos   Target position in world space
 * @param holdingStack The item that should be held
 * @param actionState Action-specific state data
 */
public record ArmTask(
    Vec3 targetPos,
    ItemStack holdingStack,
    CompoundTag actionState
) {
    /**
     * For tasks with no action-specific state. Each task gets its own new empty tag.
     */
    public ArmTask(Vec3 targetPos, ItemStack holdingStack) {
        this(targetPos, holdingStack, new CompoundTag());
    }
}
