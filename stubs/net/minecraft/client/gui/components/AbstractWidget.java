// Stand-in, not the real Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Keeps only the message and the active flag, with no position, size or visibility.
 */
public abstract class AbstractWidget {
    public boolean active = true;
    private Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }
}
