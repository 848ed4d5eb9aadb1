package uk.co.pelnonia.ftech_equipment.backpack.action;

import uk.co.pelnonia.ftech_equipment.backpack.BackpackArmComponent;

/** What an action is given on each tick: the arm it runs on. */
public record ArmActionContext(BackpackArmComponent armData) {
}
