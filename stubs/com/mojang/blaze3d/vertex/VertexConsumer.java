// Stand-in for Minecraft, not the real host.
package com.mojang.blaze3d.vertex;

/** Takes each vertex with its ARGB colour. */
public interface VertexConsumer {
    void addVertex(float x, float y, float z, int color);
}
