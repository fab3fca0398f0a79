// Stand-in, not the real Minecraft.
package net.minecraft.client.renderer;

/**
 * Four fixed constants in this stub, while real render types are objects that carry shaders and
 * render state.
 */
public enum RenderType {
    SOLID, TRANSLUCENT, LINES, SECONDARY_BLOCK_OUTLINE;

    public static RenderType solid() {
        return SOLID;
    }

    public static RenderType translucent() {
        return TRANSLUCENT;
    }

    public static RenderType lines() {
        return LINES;
    }

    public static RenderType secondaryBlockOutline() {
        return SECONDARY_BLOCK_OUTLINE;
    }

    public boolean sortOnUpload() {
        return this == TRANSLUCENT;
    }
}
