// Stand-in, not the real Minecraft.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
