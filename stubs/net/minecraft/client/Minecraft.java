// Stand-in, not the real Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stands in for the client singleton and is driven by hand: login, keyPress, tick and renderFrame
 * call the Architectury and NeoForge listeners directly instead of through a game loop.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public HitResult hitResult;
    private final Window window = new Window();
    private ClientPacketListener connection;
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Always true in this stub, while the real client reports whether its window has focus.
     */
    public boolean isWindowActive() {
        return true;
    }

    public Window getWindow() {
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** The client ticks once before the server places the player. */
    public void login(MinecraftServer server, ServerPlayer serverPlayer, boolean integrated) {
        connection = new ClientPacketListener(server, serverPlayer);
        singleplayerServer = integrated ? server : null;
        level = new ClientLevel(serverPlayer.serverLevel());
        player = new LocalPlayer(level, serverPlayer);
        gameMode = new MultiPlayerGameMode(serverPlayer.gameMode());
        tick();
        server.placeNewPlayer(serverPlayer);
    }

    public void keyPress(int keyCode, boolean down) {
        for (KeyMapping mapping : options.keyMappings) {
            if (mapping.getKey() == keyCode) mapping.setDown(down);
        }
    }

    /**
     * A tick here only runs the post-tick listeners, while the real client tick also advances the
     * game itself.
     */
    public void tick() {
        ClientTickEvent.CLIENT_POST.listeners().forEach(l -> l.tick(this));
    }

    /** RenderFrameEvent.Pre, the target's highlight in the solid then the translucent pass, the HUD. */
    public void renderFrame(MultiBufferSource buffers, GuiGraphics graphics) {
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Pre());
        Camera camera = new Camera(player, player.getEyePosition());
        if (hitResult instanceof BlockHitResult target) {
            for (boolean translucent : new boolean[] { false, true }) {
                NeoForge.EVENT_BUS.post(new RenderHighlightEvent.Block(new PoseStack(), buffers, camera, target, translucent));
            }
        }
        ClientGuiEvent.RENDER_HUD.listeners().forEach(l -> l.renderHud(graphics, DeltaTracker.ZERO));
    }
}
