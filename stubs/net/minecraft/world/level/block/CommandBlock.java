// Stand-in for Minecraft, not the real host.
package net.minecraft.world.level.block;

public class CommandBlock extends Block implements GameMasterBlock {
    public CommandBlock() {
        super(-1.0F, null);
    }
}
