// Stand-in for Minecraft, not the real host.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Entity entity;
    private final Vec3 position;

    public Camera(Entity entity, Vec3 position) {
        this.entity = entity;
        this.position = position;
    }

    public Entity getEntity() {
        return entity;
    }

    public Vec3 getPosition() {
        return position;
    }
}
