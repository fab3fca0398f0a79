// Stand-in, not the real Minecraft.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Camera(Entity getEntity, Vec3 getPosition) {
}
