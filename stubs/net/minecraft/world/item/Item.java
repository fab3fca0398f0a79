// Stand-in, not the real Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.Tool;

public record Item(String id, int maxDamage, Tool tool) {
    @Override
    public String toString() {
        return id;
    }
}
