// Stand-in for Minecraft 1.20.1: tier and damage are left out.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) { super(properties.m_41487_(1)); }
}
