// Stand-in, not the real Minecraft.
package net.minecraft.client.renderer;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemBlockRenderTypes {
    /**
     * Only ice is translucent, and every other block is solid, with none of the real cutout types.
     */
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = Map.of(Blocks.ICE, RenderType.translucent());

    public static RenderType getChunkRenderType(BlockState state) {
        return TYPE_BY_BLOCK.getOrDefault(state.getBlock(), RenderType.solid());
    }

    private ItemBlockRenderTypes() {
    }
}
