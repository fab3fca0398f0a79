// Stand-in, not the real Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.Tool;

public final class DataComponents {
    /**
     * Minecraft registers this type with a codec, but here it is a bare token that only its
     * identity tells apart.
     */
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>();

    private DataComponents() {
    }
}
