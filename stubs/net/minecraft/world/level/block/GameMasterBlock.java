// Stand-in, not the real Minecraft.
package net.minecraft.world.level.block;

public interface GameMasterBlock {
}
