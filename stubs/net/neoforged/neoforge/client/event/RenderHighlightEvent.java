// Stand-in, not the real NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.Event;

/**
 * Cannot be cancelled here, unlike NeoForge's event, which implements ICancellableEvent.
 */
public abstract class RenderHighlightEvent extends Event {
    public static class Block extends RenderHighlightEvent {
        private final PoseStack poseStack;
        private final MultiBufferSource multiBufferSource;
        private final Camera camera;
        private final BlockHitResult target;
        private final boolean forTranslucentBlocks;

        public Block(PoseStack poseStack, MultiBufferSource multiBufferSource, Camera camera, BlockHitResult target,
                boolean forTranslucentBlocks) {
            this.poseStack = poseStack;
            this.multiBufferSource = multiBufferSource;
            this.camera = camera;
            this.target = target;
            this.forTranslucentBlocks = forTranslucentBlocks;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public MultiBufferSource getMultiBufferSource() {
            return multiBufferSource;
        }

        public Camera getCamera() {
            return camera;
        }

        public BlockHitResult getTarget() {
            return target;
        }

        public boolean isForTranslucentBlocks() {
            return forTranslucentBlocks;
        }
    }
}
