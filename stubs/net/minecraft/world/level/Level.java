// Stand-in, not the real Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

/** A block map, its entities and a world border; chunks within 8 of the origin are loaded. */
public class Level {
    private final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities;
    private final WorldBorder worldBorder;

    protected Level(Level synced) {
        blocks = synced == null ? new HashMap<>() : synced.blocks;
        entities = synced == null ? new ArrayList<>() : synced.entities;
        worldBorder = synced == null ? new WorldBorder() : synced.worldBorder;
    }

    public boolean isLoaded(BlockPos pos) {
        return pos.getY() >= -64 && pos.getY() < 320 && Math.abs(pos.getX() >> 4) <= 8 && Math.abs(pos.getZ() >> 4) <= 8;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (!isLoaded(pos)) return false;
        // No neighbour updates or block-change notifications follow, unlike Minecraft.
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        entities.removeIf(e -> !e.isAlive());
        // Only each entity's position point is tested; Minecraft tests its bounding box against
        // the area.
        return entities.stream().filter(type::isInstance).filter(e -> area.contains(e.position())).map(type::cast).toList();
    }
}
