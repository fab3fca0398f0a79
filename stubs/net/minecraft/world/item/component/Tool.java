// Stand-in for Minecraft, not the real host.
package net.minecraft.world.item.component;

public record Tool(int damagePerBlock, boolean canDestroyBlocksInCreative) {
}
