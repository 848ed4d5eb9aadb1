// Stand-in for Curios 5.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Map<SlotContext, ItemStack> SLOTS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Predicate<SlotResult>> PREDICATES = new HashMap<>();

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Every entity gets a handler in this stub, even one the game would give none.
        return LazyOptional.of(() -> new ICuriosItemHandler() {
            @Override
            public List<SlotResult> findCurios(Item item) {
                return SLOTS.keySet().stream().filter(slot -> slot.entity() == entity && SLOTS.get(slot).m_150930_(item))
                        .map(slot -> new SlotResult(slot, SLOTS.get(slot))).toList();
            }

            @Override
            public void setEquippedCurio(String identifier, int index, ItemStack stack) {
                SLOTS.put(new SlotContext(identifier, entity, index, false, true), stack);
            }
        });
    }

    public static void registerCurioPredicate(ResourceLocation id, Predicate<SlotResult> predicate) { PREDICATES.put(id, predicate); }

    public static boolean testCurioPredicates(Set<ResourceLocation> ids, SlotResult slotResult) {
        return ids.stream().anyMatch(id -> PREDICATES.getOrDefault(id, result -> false).test(slotResult));
    }
}
