/*
 * Implements the wearable backpack item and all reads and writes of its state, which is kept in
 * the stack's tag under the keys inventory, upgrades, drills, weapons and meta. Getters decode a
 * component from its sub-tag on each call. Setters build a new list, encode it and pass it to
 * putComponent, which also restamps meta with the current time. Storage is a list of entries, one
 * per distinct item and tags, each holding a one-item sample and a count, with the total capped at
 * MAX_CAPACITY. Slot components are fixed-length lists read by loadStacks and written by
 * saveStacks.
 */
package uk.co.pelnonia.ftech_equipment.backpack;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import uk.co.pelnonia.ftech_equipment.FTechEquipment;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackItemComponent;
import uk.co.pelnonia.ftech_equipment.backpack.inventory.BackpackTooltip;
import uk.co.pelnonia.ftech_equipment.platform.forge.EquipmentSlotHelperImpl;

/**
 * The backpack. Its state lives in the stack's tag, one sub-tag per component; every change stamps
 * the meta component so that an open screen rebuilds.
 */
public class BackpackItem extends Item {
    /** How many items, counted one by one, the storage holds in all. */
    public static final int MAX_CAPACITY = 1000;

    public BackpackItem(Properties properties) {
        // A stack size of 1 means each backpack stack is a single backpack, so the copy equipped
        // in use is the whole backpack.
        super(properties.m_41487_(1));
    }

    /** Right-click wears the held backpack, unless one is worn already. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {   // use
        ItemStack stack = player.m_21120_(hand);   // getItemInHand
        // Only one backpack can be worn at a time; on failure the held stack is returned
        // untouched.
        if (FTechEquipment.getBackpackOnPlayer(player) != null) {
            return InteractionResultHolder.m_19100_(stack);   // fail
        }
        // The copy is taken before shrinking, because shrinking first would leave a zero-count
        // stack to equip.
        EquipmentSlotHelperImpl.equipBackpack(player, stack.m_41777_());
        stack.m_41774_(1);
        return InteractionResultHolder.m_19090_(stack);   // success
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {   // getTooltipImage
        // The tooltip carries the nine upgrade slots; the client draws it with
        // ClientBackpackTooltip, registered in FTechEquipmentClient.
        return Optional.of(new BackpackTooltip(getUpgradeSlots(stack).slots()));
    }

    /** Entries taken down to 0 stay, so positions hold while a screen is open. */
    public static List<BackpackItemComponent> getReadonlyInventory(ItemStack backpack, boolean removeEmpties) {
        // getOrCreateTag and getList give an empty list when the key is absent, so a new backpack
        // reads as holding nothing.
        ListTag list = backpack.m_41784_().m_128437_("inventory", Tag.f_178203_);
        List<BackpackItemComponent> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BackpackItemComponent item = BackpackItemComponent.fromNbt(list.m_128728_(i));
            if (!removeEmpties || item.count() > 0) items.add(item);
        }
        // The result cannot be modified, which is why the methods below copy it before editing.
        return List.copyOf(items);
    }

    /** Stores what fits, merged by item and tags, and returns the count left; the stack is unchanged. */
    public static int storeItemStack(ItemStack stack, ItemStack backpack) {
        // Example: 64 stone offered while 980 items are stored gives min(64, 1000 - 980) = 20
        // stored, and 44 is returned.
        int stored = Math.min(stack.m_41613_(), getMaxCapacity(backpack) - getCurrentItemCount(backpack));
        // A full backpack or an empty stack returns early without writing, so meta is not
        // restamped.
        if (stored <= 0) return stack.m_41613_();

        // Zero-count entries are loaded too, so an emptied entry for the same item is refilled in
        // place instead of being duplicated.
        List<BackpackItemComponent> items = new ArrayList<>(getReadonlyInventory(backpack, false));
        int index = indexOf(items, stack);
        if (index < 0) {
            items.add(new BackpackItemComponent(stack.m_255036_(1), stored));   // copyWithCount
        } else {
            items.set(index, new BackpackItemComponent(items.get(index).item(), items.get(index).count() + stored));
        }
        setInventory(backpack, items);
        return stack.m_41613_() - stored;
    }

    /** Takes up to one stack of the stored entry of the same item and tags; empty when none. */
    public static ItemStack takeItemStack(ItemStack item, ItemStack backpack) {
        List<BackpackItemComponent> items = new ArrayList<>(getReadonlyInventory(backpack, false));
        int index = indexOf(items, item);
        if (index < 0) return ItemStack.f_41583_;

        BackpackItemComponent entry = items.get(index);
        // The amount is capped by the item's max stack size: 100 stored stone gives 64 taken and
        // 36 left. An entry already at 0 yields an empty stack but is still rewritten.
        int taken = Math.min(entry.count(), entry.item().m_41741_());
        items.set(index, new BackpackItemComponent(entry.item(), entry.count() - taken));
        setInventory(backpack, items);
        return entry.item().m_255036_(taken);   // copyWithCount
    }

    /**
     * Matches item and tags regardless of count and returns the first match, or -1 when there is
     * none.
     */
    private static int indexOf(List<BackpackItemComponent> items, ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (ItemStack.m_150942_(items.get(i).item(), stack)) return i;   // isSameItemSameTags
        }
        return -1;
    }

    /**
     * The whole inventory list is rewritten on every change.
     */
    private static void setInventory(ItemStack backpack, List<BackpackItemComponent> items) {
        ListTag list = new ListTag();
        items.forEach(item -> list.add(item.toNbt()));
        putComponent(backpack, "inventory", list);
    }

    /**
     * Entries at zero are skipped, though they would add nothing to the sum anyway.
     */
    public static int getCurrentItemCount(ItemStack backpack) {
        return getReadonlyInventory(backpack, true).stream().mapToInt(BackpackItemComponent::count).sum();
    }

    /**
     * Every backpack gets the same limit.
     */
    public static int getMaxCapacity(ItemStack backpack) {
        return MAX_CAPACITY;
    }

    /**
     * A backpack whose meta tag has never been written reads as time 0.
     */
    public static BackpackComponent getMetaComponent(ItemStack backpack) {
        return BackpackComponent.fromNbt(backpack.m_41784_().m_128469_("meta"));
    }

    /**
     * Every setter goes through here, so any change to a component updates meta as well.
     */
    private static void putComponent(ItemStack backpack, String key, Tag nbt) {
        backpack.m_41784_().m_128365_(key, nbt);
        backpack.m_41784_().m_128365_("meta", new BackpackComponent(Instant.now().toEpochMilli()).toNbt());
    }

    /**
     * True when any of the nine upgrade slots holds that item.
     */
    public static boolean hasUpgrade(ItemStack backpack, Item upgrade) {
        return getUpgradeSlots(backpack).slots().stream().anyMatch(slot -> slot.m_150930_(upgrade));   // is
    }

    public static BackpackUpgradeSlotsComponent getUpgradeSlots(ItemStack backpack) {
        return BackpackUpgradeSlotsComponent.fromNbt(backpack.m_41784_().m_128469_("upgrades"));
    }

    /**
     * The index must be within 0 to 8, the range loadStacks gives the upgrade list.
     */
    public static void setUpgradeSlot(ItemStack backpack, int index, ItemStack upgrade) {
        List<ItemStack> slots = withSlot(getUpgradeSlots(backpack).slots(), index, upgrade);
        putComponent(backpack, "upgrades", new BackpackUpgradeSlotsComponent(slots).toNbt());
    }

    public static BackpackDrillSlotsComponent getDrillSlots(ItemStack backpack) {
        return BackpackDrillSlotsComponent.fromNbt(backpack.m_41784_().m_128469_("drills"));
    }

    public static void setDrillForArm(ItemStack backpack, BackpackArm arm, ItemStack drill) {
        List<ItemStack> drills = withSlot(getDrillSlots(backpack).drills(), arm.ordinal(), drill);
        putComponent(backpack, "drills", new BackpackDrillSlotsComponent(drills).toNbt());
    }

    public static BackpackWeaponSlotsComponent getWeaponSlots(ItemStack backpack) {
        return BackpackWeaponSlotsComponent.fromNbt(backpack.m_41784_().m_128469_("weapons"));
    }

    public static void setWeaponForArm(ItemStack backpack, BackpackArm arm, ItemStack weapon) {
        List<ItemStack> weapons = withSlot(getWeaponSlots(backpack).weapons(), arm.ordinal(), weapon);
        putComponent(backpack, "weapons", new BackpackWeaponSlotsComponent(weapons).toNbt());
    }

    /**
     * The change is made on a copy, so the component's own list is left unchanged.
     */
    private static List<ItemStack> withSlot(List<ItemStack> slots, int index, ItemStack stack) {
        List<ItemStack> copy = new ArrayList<>(slots);
        copy.set(index, stack);
        return copy;
    }

    /**
     * Empty stacks are saved too, in slot order, so each slot keeps its position across a save and
     * load.
     */
    static CompoundTag saveStacks(List<ItemStack> stacks) {
        ListTag list = new ListTag();
        stacks.forEach(stack -> list.add(stack.m_41739_(new CompoundTag())));   // save
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("stacks", list);
        return nbt;
    }

    /** Slots missing from the tag are empty. */
    static List<ItemStack> loadStacks(CompoundTag nbt, int size) {
        // With no stacks key, the list is empty and every slot loads as empty.
        ListTag list = nbt.m_128437_("stacks", Tag.f_178203_);
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Saved entries beyond size are ignored.
            stacks.add(i < list.size() ? ItemStack.m_41712_(list.m_128728_(i)) : ItemStack.f_41583_);   // of
        }
        return stacks;
    }
}
