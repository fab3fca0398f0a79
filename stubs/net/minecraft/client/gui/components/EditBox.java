// Stand-in, not the real Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String getValue() {
        return value;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Appends at the end and needs no focus, while the real box inserts at the cursor and only
     * accepts typing while it is focused.
     */
    public boolean charTyped(char codePoint, int modifiers) {
        if (!editable || value.length() >= maxLength) return false;
        value += codePoint;
        return true;
    }
}
