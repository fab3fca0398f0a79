// Stand-in, not the real Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.destroySpeed();
    }

    public VoxelShape getShape(Level level, BlockPos pos, CollisionContext context) {
        // Every non-air block is a full cube here; Minecraft's shapes vary by block.
        return isAir() ? VoxelShape.EMPTY : VoxelShape.BLOCK;
    }
}
