// Stand-in, not the real Minecraft.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext of(Entity entity) {
        return new CollisionContext() { };
    }
}
