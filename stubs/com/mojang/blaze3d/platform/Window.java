// Stand-in for Minecraft, not the real host.
package com.mojang.blaze3d.platform;

/** A 1280x720 window at GUI scale 3. */
public final class Window {
    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
