package uk.co.pelnonia.ftech_equipment.backpack;

import net.minecraft.world.item.Item;

/** A drill that a backpack arm holds for block operations. */
public class RoboticDrillItem extends Item {
    public RoboticDrillItem(Properties properties) {
        super(properties.m_41487_(1));
    }
}
