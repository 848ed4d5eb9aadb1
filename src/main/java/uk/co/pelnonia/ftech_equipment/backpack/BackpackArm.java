package uk.co.pelnonia.ftech_equipment.backpack;

/** The backpack's arms. Their order is the order of the drill and weapon slots. */
public enum BackpackArm {
    LEFT,
    RIGHT
}
