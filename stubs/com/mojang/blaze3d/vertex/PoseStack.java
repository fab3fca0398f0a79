// Stand-in for Minecraft, not the real host.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
