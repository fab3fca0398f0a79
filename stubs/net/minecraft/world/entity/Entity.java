// Stand-in, not the real Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Level level;
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;

    protected Entity(Level level) {
        this.level = level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }

    /**
     * Only two reasons exist here; Minecraft's enum also has unload and dimension-change reasons.
     */
    public enum RemovalReason { KILLED, DISCARDED }
}
