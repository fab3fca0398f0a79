// Stand-in, not the real Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.Tool;

public final class Items {
    public static final Item COBBLESTONE = new Item("cobblestone", 0, null);
    public static final Item COAL = new Item("coal", 0, null);
    public static final Item IRON_PICKAXE = new Item("iron_pickaxe", 250, new Tool(1, true));

    private Items() {
    }
}
