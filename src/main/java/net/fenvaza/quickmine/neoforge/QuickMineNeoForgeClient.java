/*
 * On the client dist only, the constructor registers the two key mappings through Architectury,
 * then the tick handler, HUD and client networking. It also hooks two NeoForge render events to
 * the outline renderer.
 */
package net.fenvaza.quickmine.neoforge;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.fenvaza.quickmine.QuickMine;
import net.fenvaza.quickmine.client.KeyBindings;
import net.fenvaza.quickmine.client.QuickMineClientNetworking;
import net.fenvaza.quickmine.client.QuickMineHud;
import net.fenvaza.quickmine.client.QuickMineOutlineRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client start: keys, tick handler, HUD, client networking and the preview outline. */
@Mod(value = QuickMine.MOD_ID, dist = Dist.CLIENT)
public final class QuickMineNeoForgeClient {
    public QuickMineNeoForgeClient() {
        KeyMappingRegistry.register(KeyBindings.QUICKMINE_KEY);
        KeyMappingRegistry.register(KeyBindings.CONFIG_KEY);
        KeyBindings.registerTickHandler();
        QuickMineHud.register();
        QuickMineClientNetworking.register();
        // Runs before each frame is rendered, ahead of that frame's block-highlight events.
        NeoForge.EVENT_BUS.addListener(RenderFrameEvent.Pre.class, event -> QuickMineOutlineRenderer.beginFrame());
        // Each block highlight passes the target block's position and whether this pass is for
        // translucent blocks, so the outline renderer draws relative to the targeted block.
        NeoForge.EVENT_BUS.addListener(RenderHighlightEvent.Block.class, event -> QuickMineOutlineRenderer.render(
                event.getPoseStack(), event.getMultiBufferSource(), event.getCamera(), event.getTarget().getBlockPos(),
                event.isForTranslucentBlocks()));
    }
}
