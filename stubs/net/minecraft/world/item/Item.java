// Stand-in for Minecraft, not the real host.
package net.minecraft.world.item;

import net.minecraft.world.item.component.Tool;

public record Item(String id, int maxDamage, Tool tool) {
    @Override
    public String toString() {
        return id;
    }
}
