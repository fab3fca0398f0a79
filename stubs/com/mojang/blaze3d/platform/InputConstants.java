// Stand-in, not the real Minecraft.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_V = 86;

    public enum Type { KEYSYM, MOUSE }

    private InputConstants() {
    }
}
