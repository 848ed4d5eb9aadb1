/*
 * Holds whether build-instruction replication is on, plus four extend amounts, and converts them
 * to and from an NBT compound with one key per field.
 */
package uk.co.pelnonia.ftech_equipment.backpack.build_instructions_client;

import net.minecraft.nbt.CompoundTag;

/**
 * NBT component storing build instructions replication parameters.
 */
public record BackpackBuildInstructionsReplicateParamsComponent(
        boolean enabled,
        int extendLeft,
        int extendRight,
        int extendUp,
        int extendDown
) {
    /**
     * Writes the same five key names that fromNbt reads, so a round trip gives back equal values.
     */
    public CompoundTag toNbt() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128379_("enabled", enabled);
        nbt.m_128405_("extendLeft", extendLeft);
        nbt.m_128405_("extendRight", extendRight);
        nbt.m_128405_("extendUp", extendUp);
        nbt.m_128405_("extendDown", extendDown);
        return nbt;
    }

    /**
     * Keys absent from the tag read back as false and 0, so an empty tag gives a disabled set with
     * every extent 0, not the 1s from getDefault.
     */
    public static BackpackBuildInstructionsReplicateParamsComponent fromNbt(CompoundTag nbt) {
        return new BackpackBuildInstructionsReplicateParamsComponent(
                nbt.m_128471_("enabled"),
                nbt.m_128451_("extendLeft"),
                nbt.m_128451_("extendRight"),
                nbt.m_128451_("extendUp"),
                nbt.m_128451_("extendDown")
        );
    }

    public static BackpackBuildInstructionsReplicateParamsComponent getDefault() {
        return new BackpackBuildInstructionsReplicateParamsComponent(
                false, // disabled by default
                1, 1, 1, 1 // default extend amounts
        );
    }
}
