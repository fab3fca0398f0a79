// Stand-in, not the real Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    /**
     * Minecraft's block registry is a defaulted registry of its own, but here it is whatever the
     * Blocks stub holds.
     */
    public static final Registry<Block> BLOCK = Blocks.REGISTRY;

    private BuiltInRegistries() {
    }
}
