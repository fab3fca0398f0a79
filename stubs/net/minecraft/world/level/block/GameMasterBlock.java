// Stand-in for Minecraft, not the real host.
package net.minecraft.world.level.block;

public interface GameMasterBlock {
}
