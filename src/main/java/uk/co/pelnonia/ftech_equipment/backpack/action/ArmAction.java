package uk.co.pelnonia.ftech_equipment.backpack.action;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackArmComponent;

/**
 * Interface for backpack arm actions.
 * Each action defines how an arm behaves when performing a specific task.
 */
public interface ArmAction {
    
    /**
     * Get the unique identifier for this action type.
     */
    ResourceLocation getId();
    
    /**
     * Get the motion type for this action.
     */
    default ArmMotion getMotion() {
        // Actions that do not override this extend toward the target and retract; SwingAction
        // overrides it with SWING_AT_TARGET.
        return ArmMotion.EXTEND_RETRACT;
    }
    
    /**
     * Tick the arm while it's working.
     *
     * @param ctx The action context containing all relevant data
     * @return Updated arm component, or null
     */
    @Nullable
    BackpackArmComponent tick(ArmActionContext ctx);
    
    /**
     * Find a new task for idle arms.
     *
     * @param ctx The action context
     * @return Task to assign, or null if no task found
     */
    @Nullable
    ArmTask findTask(ArmActionContext ctx);
    
    /**
     * Get the priority for this action when assigning tasks.
     * Higher priority actions are checked first.
     */
    default int getPriority() {
        // ArmActionRegistry orders actions highest priority first. Actions with equal priority
        // fall in HashMap iteration order, which is not fixed.
        return 0;
    }
    
    /**
     * Get swing progress for animation (0-1).
     */
    default float getSwingProgress(CompoundTag actionState) {
        // Actions without a swing always report 0, whatever the state tag holds.
        return 0;
    }
}
