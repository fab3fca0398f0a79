// Stand-in, not the real Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float destroySpeed;
    private final Item drop;
    private final BlockState defaultState = new BlockState(this);

    public Block(float destroySpeed, Item drop) {
        this.destroySpeed = destroySpeed;
        this.drop = drop;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Item asItem() {
        // May return null here; Minecraft's asItem gives air, never null.
        return drop;
    }

    public float destroySpeed() {
        return destroySpeed;
    }
}
