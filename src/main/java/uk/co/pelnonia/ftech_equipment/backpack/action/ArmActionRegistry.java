/*
 * Holds registered arm actions in a map keyed by id, plus a copy sorted by priority that is
 * rebuilt on every register call. Lookups by id use the map, and callers that want the highest
 * priority first read the sorted list.
 */
package uk.co.pelnonia.ftech_equipment.backpack.action;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Registry for arm actions.
 */
public final class ArmActionRegistry {
    
    private static final Map<ResourceLocation, ArmAction> ACTIONS = new HashMap<>();
    private static List<ArmAction> SORTED_BY_PRIORITY = new ArrayList<>();
    
    private ArmActionRegistry() {}
    
    /**
     * Register an action.
     */
    public static void register(ArmAction action) {
        // Registering a second action under an id that is already present replaces the first one.
        ACTIONS.put(action.getId(), action);
        rebuildPriorityList();
    }
    
    /**
     * Get an action by ID.
     */
    @Nullable
    public static ArmAction get(ResourceLocation id) {
        if (id == null) return null;
        return ACTIONS.get(id);
    }
    
    /**
     * Get all registered actions sorted by priority (highest first).
     */
    public static List<ArmAction> getByPriority() {
        return SORTED_BY_PRIORITY;
    }
    
    /**
     * Get all registered actions.
     */
    public static Iterable<ArmAction> getAll() {
        return ACTIONS.values();
    }
    
    private static void rebuildPriorityList() {
        // The list is replaced rather than edited, so a list obtained earlier from getByPriority
        // keeps its old contents.
        SORTED_BY_PRIORITY = new ArrayList<>(ACTIONS.values());
        // reversed() puts the highest priority first, so priorities 5, 0 and 10 sort to 10, 5, 0.
        SORTED_BY_PRIORITY.sort(Comparator.comparingInt(ArmAction::getPriority).reversed());
    }
}
