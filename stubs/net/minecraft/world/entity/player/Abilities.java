// Stand-in for Minecraft, not the real host.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode: blocks break at once, tools take no wear and nothing drops. */
    public boolean instabuild;
}
