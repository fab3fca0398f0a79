// Stand-in, not the real Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Not a renderer: each shape hands one vertex, its lower corner at the offset, with the colour. */
public final class ShapeRenderer {
    public static void renderShape(PoseStack poseStack, VertexConsumer buffer, VoxelShape shape,
            double x, double y, double z, int color) {
        AABB box = shape.bounds();
        buffer.addVertex((float) (x + box.minX()), (float) (y + box.minY()), (float) (z + box.minZ()), color);
    }

    private ShapeRenderer() {
    }
}
