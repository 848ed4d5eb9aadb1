package uk.co.pelnonia.ftech_equipment.backpack.inventory;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class BackpackTooltip implements TooltipComponent {
    /**
     * ClientBackpackTooltip reads indices 0–8, so the list needs at least nine entries.
     */
    private final List<ItemStack> items;

    public BackpackTooltip(List<ItemStack> items){
        this.items = items;
    }

    public List<ItemStack> getItems() {
        return this.items;
    }
}
