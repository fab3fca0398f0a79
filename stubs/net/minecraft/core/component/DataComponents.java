// Stand-in for Minecraft, not the real host.
package net.minecraft.core.component;

import net.minecraft.world.item.component.Tool;

public final class DataComponents {
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>();

    private DataComponents() {
    }
}
