// Stand-in for Minecraft 1.20.1: it queues the values written instead of bytes.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final Queue<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf m_130130_(int value) { values.add(value); return this; }
    /**
     * Reading a mismatched type throws here, where a real buffer decodes the next bytes.
     */
    public int m_130242_() { return (Integer) values.remove(); }
    public FriendlyByteBuf m_130055_(ItemStack stack) { values.add(stack.m_41777_()); return this; }
    public ItemStack m_130267_() { return (ItemStack) values.remove(); }
}
