/*
 * Holds the single key mapping, B by default, that the client tick handler polls to open the
 * backpack.
 */
package uk.co.pelnonia.ftech_equipment;

import net.minecraft.client.KeyMapping;

public class FTechEquipmentKeybindings {
    public static final KeyMapping BACKPACK_INVENTORY_KEYBINDING = new KeyMapping(
            "key.f_tech_equipment.backpack_inventory",
            66,   // GLFW_KEY_B
            "key.categories.f_tech_equipment"
    );
}
