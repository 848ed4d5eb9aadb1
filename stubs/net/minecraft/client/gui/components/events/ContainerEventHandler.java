// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components.events;

import java.util.List;
import java.util.Optional;

public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> m_6702_();
    GuiEventListener m_7222_();
    void m_7522_(GuiEventListener focused);
    boolean m_7282_();
    void m_7897_(boolean dragging);

    default Optional<GuiEventListener> m_94729_(double mouseX, double mouseY) {
        return m_6702_().stream().filter(child -> child.m_5953_(mouseX, mouseY)).map(GuiEventListener.class::cast).findFirst();
    }

    /**
     * Release and drag are not overridden; Minecraft clears dragging on release and passes drags
     * to the focused child.
     */
    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                if (button == 0) m_7897_(true);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return m_94729_(mouseX, mouseY).filter(child -> child.m_6050_(mouseX, mouseY, delta)).isPresent();
    }
}
