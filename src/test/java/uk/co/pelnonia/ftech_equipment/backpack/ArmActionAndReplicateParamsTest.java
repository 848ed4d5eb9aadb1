/*
 * Tests two backpack parts on their own: the replicate-parameters component's NBT round trip and
 * default, and ArmActionRegistry together with SwingAction's tick cycle. TestSwing is a
 * SwingAction with a fixed id and priority that never finds a task, counts completed swings, and
 * hands back the arm unchanged when retracted.
 */
package uk.co.pelnonia.ftech_equipment.backpack;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

import uk.co.pelnonia.ftech_equipment.backpack.action.ArmActionContext;
import uk.co.pelnonia.ftech_equipment.backpack.action.ArmActionRegistry;
import uk.co.pelnonia.ftech_equipment.backpack.action.ArmTask;
import uk.co.pelnonia.ftech_equipment.backpack.action.SwingAction;
import uk.co.pelnonia.ftech_equipment.backpack.build_instructions_client.BackpackBuildInstructionsReplicateParamsComponent;

class ArmActionAndReplicateParamsTest {
    private static class TestSwing extends SwingAction {
        final ResourceLocation id;
        final int priority;
        int swings;

        TestSwing(String id, int priority) {
            this.id = new ResourceLocation("test", id);
            this.priority = priority;
        }

        @Override public ResourceLocation getId() { return id; }
        @Override public int getPriority() { return priority; }
        @Override public ArmTask findTask(ArmActionContext ctx) { return null; }
        @Override protected void onSwingComplete(ArmActionContext ctx) { swings++; }
        @Override protected BackpackArmComponent onRetracted(ArmActionContext ctx) { return ctx.armData(); }
    }

    @Test
    void replicateParamsSurviveNbtAndDefaultToOff() {
        // Every value differs from the default, so a field that fell back to its default after the
        // round trip would fail the check.
        var params = new BackpackBuildInstructionsReplicateParamsComponent(true, 2, 3, 4, 5);
        assertEquals(params, BackpackBuildInstructionsReplicateParamsComponent.fromNbt(params.toNbt()));
        assertEquals(new BackpackBuildInstructionsReplicateParamsComponent(false, 1, 1, 1, 1),
                BackpackBuildInstructionsReplicateParamsComponent.getDefault());
    }

    @Test
    void registryOrdersByPriorityAndReplacesById() {
        TestSwing high = new TestSwing("high", 5);
        TestSwing replacement = new TestSwing("low", 9);
        ArmActionRegistry.register(new TestSwing("low", 1));
        ArmActionRegistry.register(high);
        ArmActionRegistry.register(replacement);
        assertSame(replacement, ArmActionRegistry.get(replacement.getId()));
        assertEquals(List.of(replacement, high), ArmActionRegistry.getByPriority());
    }

    @Test
    void swingRunsOnceThenRetracts() {
        TestSwing swing = new TestSwing("swing", 0);
        BackpackArmComponent arm = new BackpackArmComponent(1, 1, new CompoundTag());
        for (int tick = 0; tick < 8; tick++) arm = swing.tick(new ArmActionContext(arm));
        assertEquals(SwingAction.PHASE_RETRACT, arm.actionState().m_128451_(SwingAction.KEY_PHASE));
        assertEquals(0, arm.direction());
        assertNull(swing.tick(new ArmActionContext(arm)));

        BackpackArmComponent retracted = new BackpackArmComponent(0, 0, arm.actionState());
        assertSame(retracted, swing.tick(new ArmActionContext(retracted)));
        assertEquals(1, swing.swings);
    }
}
