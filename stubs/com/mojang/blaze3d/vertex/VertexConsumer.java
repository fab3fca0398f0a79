// Stand-in, not the real Minecraft.
package com.mojang.blaze3d.vertex;

/** Takes each vertex with its ARGB colour. */
public interface VertexConsumer {
    void addVertex(float x, float y, float z, int color);
}
