/*
 * Works out which blocks a quick-mine action would reach from the crosshair block and outlines
 * them in world space. render returns early unless the feature key or toggle is active, the player
 * can act and the crosshair hit is lookedAt. It then picks the rules valid for the current
 * connection and runs QuickMineScanner.findConnectedBlocks with a breakability filter and a
 * PreviewToolBudget cut-off. The candidate count goes to previewCount for QuickMineHud, and the
 * other candidates are outlined, twice in high-contrast mode. receiveRules and clearServerRules
 * tie server rules to the connection they arrived on.
 */
package net.fenvaza.quickmine.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.GameMasterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.fenvaza.quickmine.QuickMineScanner;
import net.fenvaza.quickmine.config.QuickMineClientConfig;
import net.fenvaza.quickmine.config.QuickMineConfig;
import net.fenvaza.quickmine.network.QuickMinePreviewRules;

/** Client-only selection outline renderer for the connected vein preview. */
public final class QuickMineOutlineRenderer {
    /**
     * Rules last received from a server; render uses them only while rulesConnection is still the
     * client's current connection.
     */
    private static QuickMinePreviewRules serverRules;
    /**
     * Connection that was current when serverRules arrived, compared by identity in render.
     */
    private static ClientPacketListener rulesConnection;
    /**
     * render's early returns leave this untouched, so only beginFrame or clearServerRules bring it
     * back to zero.
     */
    private static int previewCount;

    public static void beginFrame() {
        previewCount = 0;
    }

    public static int getPreviewCount() {
        return previewCount;
    }

    public static void receiveRules(QuickMinePreviewRules rules) {
        rulesConnection = Minecraft.getInstance().getConnection();
        serverRules = rules;
    }

    /**
     * Also zeroes the count, so the HUD stops showing a number computed under the dropped rules.
     */
    public static void clearServerRules() {
        beginFrame();
        serverRules = null;
        rulesConnection = null;
    }

    /**
     * For a given origin block, only the call whose relevantPass matches its render type's
     * sortOnUpload flag scans and draws.
     */
    public static void render(PoseStack poses, MultiBufferSource buffers, Camera camera,
            BlockPos lookedAt, boolean relevantPass) {
        Minecraft client = Minecraft.getInstance();
        // With neither the outline nor the count wanted, no scan runs at all.
        if (!QuickMineClientConfig.showOutline() && !QuickMineClientConfig.showPreviewCount()) {
            return;
        }

        // In hold mode the key must be down; in toggle mode KeyBindings.isActive() alone is
        // enough. The crosshair hit must be a block at exactly lookedAt.
        if (poses == null || buffers == null || client.level == null || client.player == null
                || client.gameMode == null || client.screen != null || client.options.hideGui
                || !client.isWindowActive() || !client.player.isAlive() || client.player.isSpectator()
                || camera.getEntity() != client.player || !KeyBindings.isActive()
                || (!QuickMineConfig.isToggleMode() && !KeyBindings.QUICKMINE_KEY.isDown())
                || !(client.hitResult instanceof BlockHitResult target) || target.getType() != HitResult.Type.BLOCK
                || !target.getBlockPos().equals(lookedAt)) {
            return;
        }

        ClientLevel level = client.level;
        LocalPlayer player = client.player;
        GameType mode = client.gameMode.getPlayerMode();
        if (!level.isLoaded(lookedAt) || !level.getWorldBorder().isWithinBounds(lookedAt)) {
            return;
        }

        BlockState origin = level.getBlockState(lookedAt);
        if (origin.isAir() || ItemBlockRenderTypes.getChunkRenderType(origin).sortOnUpload() != relevantPass) {
            return;
        }

        // Singleplayer uses the in-process authority; multiplayer only trusts rules from the server
        // currently connected. This prevents a stale preference from crossing connection boundaries.
        QuickMinePreviewRules rules = client.hasSingleplayerServer()
                ? QuickMinePreviewRules.current()
                : rulesConnection == client.getConnection() ? serverRules : null;
        // Rules are checked against the origin block's registry id.
        if (rules == null || !rules.allows(BuiltInRegistries.BLOCK.getKey(origin.getBlock()))) {
            return;
        }

        boolean creative = player.getAbilities().instabuild;
        ItemStack tool = player.getMainHandItem();
        // The budget only limits the locally generated preview candidates.
        PreviewToolBudget budget = new PreviewToolBudget(
                tool,
                creative,
                rules.protectTool());
        // The filter rejects blocks the player could not break: negative destroy speed outside
        // creative, game-mode restrictions, game master blocks without permission, or a tool that
        // refuses the block. Each accepted block charges its destroy speed to the budget, and
        // maxBlocks plus budget.canContinue bound the scan.
        List<BlockPos> detected = QuickMineScanner.findConnectedBlocks(
                level,
                lookedAt,
                origin,
                rules.maxBlocks(),
                pos -> {
                    BlockState state = level.getBlockState(pos);
                    if ((!creative && state.getDestroySpeed(level, pos) < 0.0F)
                            || player.blockActionRestricted(level, pos, mode)
                            || (state.getBlock() instanceof GameMasterBlock && !player.canUseGameMasterBlocks())
                            || !tool.canDestroyBlock(state, level, pos, player)) {
                        return false;
                    }
                    budget.acceptBlock(state.getDestroySpeed(level, pos));
                    return true;
                },
                budget::canContinue);
        // Stored before the showOutline check, so the HUD count works with outlines turned off.
        previewCount = detected.size();

        if (!QuickMineClientConfig.showOutline()) {
            return;
        }

        List<Outline> visible = new ArrayList<>(detected.size());
        CollisionContext collision = CollisionContext.of(camera.getEntity());
        for (BlockPos pos : detected) {
            // The looked-at block gets no extra outline; it still counts in previewCount if the
            // scanner returned it.
            if (pos.equals(lookedAt)) {
                continue;
            }

            VoxelShape shape = level.getBlockState(pos).getShape(level, pos, collision);
            if (!shape.isEmpty()) {
                visible.add(new Outline(pos, shape));
            }
        }
        if (visible.isEmpty()) {
            return;
        }

        Vec3 eye = camera.getPosition();
        boolean highContrast = client.options.highContrastBlockOutline().get();
        // The black secondary outline is drawn first, then the configured colour, which depends on
        // highContrast.
        if (highContrast) {
            draw(visible, poses, buffers.getBuffer(RenderType.secondaryBlockOutline()), eye, 0xFF000000);
        }
        draw(visible, poses, buffers.getBuffer(RenderType.lines()), eye, QuickMineClientConfig.outlineColor(highContrast));
    }

    /**
     * Shapes are offset by block position minus eye position: a block at x = 100 with the eye at
     * 98.5 is drawn at 1.5.
     */
    private static void draw(List<Outline> outlines, PoseStack poses,
            VertexConsumer vertices, Vec3 eye, int color) {
        for (Outline outline : outlines) {
            BlockPos pos = outline.pos();
            ShapeRenderer.renderShape(poses, vertices, outline.shape(),
                    pos.getX() - eye.x, pos.getY() - eye.y, pos.getZ() - eye.z, color);
        }
    }

    /**
     * Pairs a position with its shape, computed once so both high-contrast passes reuse it.
     */
    private record Outline(BlockPos pos, VoxelShape shape) {
    }

    private QuickMineOutlineRenderer() {
    }
}
