// Stand-in, not the real Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.key = keyCode;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int keyCode) {
        key = keyCode;
    }

    public boolean isDown() {
        return isDown;
    }

    /** A press, a change from up to down, counts one click. */
    public void setDown(boolean down) {
        if (down && !isDown) clickCount++;
        isDown = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
