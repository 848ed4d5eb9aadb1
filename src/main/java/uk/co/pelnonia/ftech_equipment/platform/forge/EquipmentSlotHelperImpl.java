/*
 * Finds, validates and equips a backpack item through the Curios API. Each call first looks up the
 * entity's Curios inventory, which may be absent.
 */
package uk.co.pelnonia.ftech_equipment.platform.forge;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import uk.co.pelnonia.ftech_equipment.FTechEquipment;

public class EquipmentSlotHelperImpl {

    @Nullable
    public static ItemStack getEquippedBackpack(LivingEntity entity, Item backpackItem) {
        List<SlotResult> results = CuriosApi.getCuriosInventory(entity)
                .map(inv -> inv.findCurios(backpackItem))
                .orElse(List.of());

        // A missing inventory maps to an empty list, so both "no inventory" and "nothing worn"
        // return null. If several stacks match, the first result is used.
        if (results.isEmpty()) return null;
        return results.get(0).stack();
    }

    /** The Curios back slot (curios/slots/back.json) takes what this predicate passes. */
    public static void registerBackpackSlotValidation(Item backpackItem) {
        CuriosApi.registerCurioPredicate(new ResourceLocation(FTechEquipment.MOD_ID, "backpack"),
                slotResult -> slotResult.stack().m_150930_(backpackItem));   // is
    }

    public static void equipBackpack(LivingEntity entity, ItemStack backpackStack) {
        // Writes to index 0 of the "back" slot. Without a Curios inventory the call does nothing.
        CuriosApi.getCuriosInventory(entity).ifPresent(inv -> inv.setEquippedCurio("back", 0, backpackStack));
    }
}
