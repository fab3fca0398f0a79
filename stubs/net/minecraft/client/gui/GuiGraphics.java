// Stand-in, not the real Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Draws nothing: it records the text it is given. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(text.getString());
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    /**
     * Records the whole text as one entry and never wraps it.
     */
    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) {
        drawString(font, text, x, y, color, false);
    }
}
