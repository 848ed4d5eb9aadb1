// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    private final int width;
    private final int y0;
    private final int y1;
    private final int itemHeight;
    private int x0;
    private double scrollAmount;
    private final List<E> children = new ArrayList<>();

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.width = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    protected int m_7085_(E entry) { children.add(entry); return children.size() - 1; }
    public int m_5759_() { return 220; }
    public void m_93507_(int left) { x0 = left; }
    public double m_93517_() { return scrollAmount; }

    public void m_93410_(double scroll) {
        scrollAmount = Math.max(0, Math.min(scroll, children.size() * itemHeight - (y1 - y0 - 4)));
    }

    private int rowLeft() { return x0 + width / 2 - m_5759_() / 2 + 2; }
    private int rowTop(int index) { return y0 + 4 - (int) scrollAmount + index * itemHeight; }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) { return mouseY >= y0 && mouseY <= y1 && mouseX >= x0 && mouseX <= x0 + width; }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        m_93410_(scrollAmount - delta * itemHeight / 2);
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any x inside the list picks the row here; Minecraft takes a click only within the row's
        // width and left of the scrollbar.
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        return m_5953_(mouseX, mouseY) && index >= 0 && index < children.size() && children.get(index).m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < children.size(); i++) {
            int top = rowTop(i);
            if (top + itemHeight - 4 >= y0 && top <= y1) {
                boolean hovering = m_5953_(mouseX, mouseY) && mouseY >= top && mouseY < top + itemHeight;
                children.get(i).m_6311_(guiGraphics, i, top, rowLeft(), m_5759_(), itemHeight - 4, mouseX, mouseY, hovering, partialTick);
            }
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
