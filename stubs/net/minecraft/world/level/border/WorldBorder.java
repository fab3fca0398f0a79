// Stand-in, not the real Minecraft.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    public boolean isWithinBounds(BlockPos pos) {
        // Fixed here; Minecraft's bounds follow the border's centre and size.
        return Math.abs(pos.getX()) < 29999984 && Math.abs(pos.getZ()) < 29999984;
    }
}
