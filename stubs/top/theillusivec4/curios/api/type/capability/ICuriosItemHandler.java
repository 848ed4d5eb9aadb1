// Stand-in for Curios 5.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Only two of the real handler's many methods.
 */
public interface ICuriosItemHandler {
    List<SlotResult> findCurios(Item item);
    void setEquippedCurio(String identifier, int index, ItemStack stack);
}
