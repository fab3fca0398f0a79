// Stand-in, not the real Minecraft.
package net.minecraft.world.item.component;

public record Tool(int damagePerBlock, boolean canDestroyBlocksInCreative) {
}
