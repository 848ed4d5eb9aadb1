package uk.co.pelnonia.ftech_equipment.backpack.action;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackArmComponent;

/**
 * Base class for actions that use SWING_AT_TARGET motion type.
 * Provides standard tick handling with phases:
 * 1. PHASE_EXTEND: Arm extends toward target
 * 2. PHASE_SWING: Arm swings
 * 3. PHASE_RETRACT: Arm retracts back
 * 
 * Subclasses override {@link #onSwingComplete} to perform the action.
 */
public abstract class SwingAction implements ArmAction {
    
    public static final String KEY_PHASE = "phase";
    public static final String KEY_SWING_PROGRESS = "swingProgress";
    
    public static final int PHASE_EXTEND = 0;
    public static final int PHASE_SWING = 1;
    public static final int PHASE_RETRACT = 2;
    
    @Override
    public ArmMotion getMotion() {
        return ArmMotion.SWING_AT_TARGET;
    }
    
    @Override
    @Nullable
    public BackpackArmComponent tick(ArmActionContext ctx) {
        BackpackArmComponent arm = ctx.armData();
        CompoundTag state = arm.actionState().m_6426_();
        // Phase and swing progress live in the arm's action state. Every return path that changes
        // them passes the state back through withActionState.
        int phase = state.m_128451_(KEY_PHASE);
        
        switch (phase) {
            case PHASE_EXTEND -> {
                // Extension counts as complete at 0.99. Once it is reached, the swing starts at 0
                // and this tick does no other work.
                if (arm.progress() >= 0.99f) {
                    // Fully extended, start swinging
                    state.m_128405_(KEY_PHASE, PHASE_SWING);
                    state.m_128350_(KEY_SWING_PROGRESS, 0);
                    return arm.withActionState(state);
                }
                return onExtending(ctx);
            }
            
            case PHASE_SWING -> {
                // At the default speed of 0.15, progress runs 0.15, 0.30 … 0.90, then 1.05. The
                // swing therefore completes on the seventh tick of this phase.
                float swingProgress = state.m_128457_(KEY_SWING_PROGRESS) + getSwingSpeed();
                if (swingProgress >= 1.0f) {
                    // Swing complete - delegate to subclass
                    onSwingComplete(ctx);
                    // Transition to retract
                    state.m_128405_(KEY_PHASE, PHASE_RETRACT);
                    // Pinned at 1 rather than keeping the overshoot, so the swing shows as
                    // finished for the whole retraction.
                    state.m_128350_(KEY_SWING_PROGRESS, 1);
                    return arm.withDirection(0).withActionState(state);
                }
                state.m_128350_(KEY_SWING_PROGRESS, swingProgress);
                return arm.withActionState(state);
            }
            
            case PHASE_RETRACT -> {
                // Mirrors the 0.99 extend check. onRetracted decides what the arm returns once it
                // is back.
                if (arm.progress() <= 0.01f) {
                    return onRetracted(ctx);
                }
                return onRetracting(ctx);
            }
        }
        
        // Reached only when the stored phase is not one of the three constants.
        return null;
    }
    
    /**
     * Get swing progress for animation (0-1).
     */
    @Override
    public float getSwingProgress(CompoundTag actionState) {
        return actionState.m_128457_(KEY_SWING_PROGRESS);
    }
    
    /**
     * Get the swing speed per tick. Override to customize.
     */
    protected float getSwingSpeed() {
        // A swing lasts ceil(1 / speed) ticks. For example, 0.25 gives 4 ticks.
        return 0.15f;
    }
    
    /**
     * Called each tick during extend phase (before max extension reached).
     * Override to add per-tick behavior during extension.
     * @return Updated arm, or null
     */
    @Nullable
    protected BackpackArmComponent onExtending(ArmActionContext ctx) {
        return null;
    }
    
    /**
     * Called when swing animation completes. Perform the action here.
     */
    protected abstract void onSwingComplete(ArmActionContext ctx);
    
    /**
     * Called each tick during retract phase.
     * Override to add per-tick behavior during retraction.
     * @return Updated arm, or null
     */
    @Nullable
    protected BackpackArmComponent onRetracting(ArmActionContext ctx) {
        return null;
    }
    
    /**
     * Called when arm has fully retracted.
     * @return Updated arm, or null
     */
    @Nullable
    protected abstract BackpackArmComponent onRetracted(ArmActionContext ctx);
}
