// Stand-in for Minecraft, not the real host.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
