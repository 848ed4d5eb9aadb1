package uk.co.pelnonia.ftech_equipment.backpack.action;

/** How an arm moves while an action runs. */
public enum ArmMotion {
    EXTEND_RETRACT,
    SWING_AT_TARGET
}
