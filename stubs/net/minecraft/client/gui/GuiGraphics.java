// Stand-in for Minecraft 1.20.1: each draw call is recorded as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add("blit " + texture + " at " + x + "," + y + " " + width + "x" + height);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        m_280163_(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280480_(ItemStack stack, int x, int y) { lines.add("item " + stack + " at " + x + "," + y); }
    /**
     * Draws nothing here; Minecraft draws the stack count and durability bar.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) { }

    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        lines.add("text \"" + text + "\" at " + x + "," + y + " #" + Integer.toHexString(colour));
    }

    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) { m_280056_(font, text.getString(), x, y, colour, shadow); }
    public void m_280557_(Font font, Component text, int x, int y) { lines.add("tooltip \"" + text.getString() + "\" at " + x + "," + y); }

    /** The item's name, then the image the registered factory makes of its tooltip data. */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        // Only the name is drawn here, while Minecraft draws all the stack's tooltip lines.
        m_280557_(font, stack.m_41786_(), x, y);
        stack.m_150921_().map(RegisterClientTooltipComponentFactoriesEvent::create).ifPresent(image -> image.m_183452_(font, x, y + 12, this));
    }
}
