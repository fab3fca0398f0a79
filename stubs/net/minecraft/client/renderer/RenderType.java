// Stand-in for Minecraft, not the real host.
package net.minecraft.client.renderer;

public enum RenderType {
    SOLID(false), TRANSLUCENT(true), LINES(false), SECONDARY_BLOCK_OUTLINE(false);

    private final boolean sortOnUpload;

    RenderType(boolean sortOnUpload) {
        this.sortOnUpload = sortOnUpload;
    }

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
        return sortOnUpload;
    }
}
