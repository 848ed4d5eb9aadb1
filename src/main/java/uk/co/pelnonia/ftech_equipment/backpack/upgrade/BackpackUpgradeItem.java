package uk.co.pelnonia.ftech_equipment.backpack.upgrade;

import net.minecraft.world.item.Item;

public class BackpackUpgradeItem extends Item {
    private final boolean allowsMultiple;

    public BackpackUpgradeItem(Properties properties, boolean allowsMultiple) {
        super(properties.m_41487_(1));
        this.allowsMultiple = allowsMultiple;
    }

    /** Whether more than one of this upgrade may be installed at once. */
    public boolean allowsMultiple() {
        return allowsMultiple;
    }
}
