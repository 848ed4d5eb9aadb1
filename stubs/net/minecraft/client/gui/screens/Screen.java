// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements ContainerEventHandler, Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    private boolean dragging;

    protected Screen(Component title) { f_96539_ = title; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() { }
    public void m_86600_() { }
    public void m_7379_() { f_96541_.m_91152_(null); }
    /**
     * Draws nothing here; Minecraft fills a background behind the screen.
     */
    public void m_280273_(GuiGraphics guiGraphics) { }
    @Override public List<? extends GuiEventListener> m_6702_() { return children; }
    @Override public GuiEventListener m_7222_() { return focused; }
    @Override public void m_7522_(GuiEventListener focused) { this.focused = focused; }
    @Override public boolean m_7282_() { return dragging; }
    @Override public void m_7897_(boolean dragging) { this.dragging = dragging; }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected void m_169411_(GuiEventListener widget) {
        renderables.remove(widget);
        children.remove(widget);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderables.forEach(renderable -> renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick));
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled; Minecraft also moves focus with Tab and arrows and passes other
        // keys to the focused child.
        if (keyCode != 256) return false;
        m_7379_();
        return true;
    }
}
