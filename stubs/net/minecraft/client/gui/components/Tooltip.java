// Stand-in, not the real Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public final class Tooltip {
    private Tooltip() {
    }

    /**
     * Ignores the message, so the tooltip holds no text.
     */
    public static Tooltip create(Component message) {
        return new Tooltip();
    }
}
