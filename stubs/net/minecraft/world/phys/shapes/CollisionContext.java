// Stand-in for Minecraft, not the real host.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext of(Entity entity) {
        return new CollisionContext() { };
    }
}
