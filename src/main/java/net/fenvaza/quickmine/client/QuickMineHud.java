/*
 * Draws up to three centred HUD lines each frame from one RENDER_HUD callback: a preview block
 * count, a toggle-mode indicator and a transient message. The count is whatever
 * QuickMineOutlineRenderer last stored in its preview count. show() stamps the message with two
 * timestamps that the callback reads, keeping it opaque for DISPLAY_TIME ms and then fading it
 * over FADE_TIME ms. The callback drops the message itself once it expires, and clear() resets all
 * three static fields at once.
 */
package net.fenvaza.quickmine.client;

import dev.architectury.event.events.client.ClientGuiEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.fenvaza.quickmine.config.QuickMineClientConfig;
import net.fenvaza.quickmine.config.QuickMineConfig;

/** Client-side transient HUD messages and preview metadata. */
public final class QuickMineHud {
    /**
     * Message waiting to be drawn; null means none, and the render callback sets it back to null
     * once it has expired or faded below the alpha cut-off.
     */
    private static Component message = null;
    /**
     * Epoch milliseconds from System.currentTimeMillis; show() always sets it to fadeStart +
     * FADE_TIME.
     */
    private static long showUntil = 0;
    private static long fadeStart = 0;
    private static final long DISPLAY_TIME = 1500;
    private static final long FADE_TIME = 500;

    public static void register() {
        // Each call adds one more listener, so the lines are drawn once per registration.
        ClientGuiEvent.RENDER_HUD.register((graphics, deltaTracker) -> {
            Minecraft client = Minecraft.getInstance();
            // This return comes before the expiry check, so an expired message is not cleared
            // while the GUI is hidden.
            if (client.player == null || client.options.hideGui) {
                return;
            }

            int candidates = QuickMineOutlineRenderer.getPreviewCount();
            if (QuickMineClientConfig.showPreviewCount()
                    && candidates > 0
                    && KeyBindings.isActive()
                    && client.screen == null
                    && client.isWindowActive()
                    && client.player.isAlive()
                    && !client.player.isSpectator()) {
                // The singular key is used for exactly one candidate and the plural key otherwise,
                // with the count passed as the format argument.
                Component countMessage = Component.translatable(
                        candidates == 1 ? "message.quickmine.preview.one" : "message.quickmine.preview.many",
                        candidates);
                graphics.drawString(
                        client.font,
                        countMessage,
                        (client.getWindow().getGuiScaledWidth() - client.font.width(countMessage)) / 2,
                        client.getWindow().getGuiScaledHeight() - 115,
                        0xFFFFFFFF,
                        true);
            }

            if (QuickMineConfig.isToggleMode() && KeyBindings.isActive()) {
                Component toggled = Component.translatable("message.quickmine.toggle_active");
                graphics.drawString(
                        client.font,
                        toggled,
                        (client.getWindow().getGuiScaledWidth() - client.font.width(toggled)) / 2,
                        client.getWindow().getGuiScaledHeight() - 100,
                        0xFF55FF55,
                        true);
            }

            if (message == null) {
                return;
            }

            long now = System.currentTimeMillis();
            // Past showUntil the message is dropped before any alpha is computed.
            if (now >= showUntil) {
                message = null;
                return;
            }

            // Keep fully opaque for the initial display window, then fade linearly. The margin avoids
            // rendering an effectively transparent message after rounding.
            int alpha = 255;
            if (now >= fadeStart) {
                // Example: 250 ms into the fade gives progress 0.5 and alpha round(127.5) = 128.
                // At 480 ms progress is 0.96 and alpha is round(10.2) = 10, which the cut-off
                // below discards.
                double progress = (now - fadeStart) / (double) FADE_TIME;
                progress = Math.min(progress, 1.0);
                alpha = (int) Math.round(255 * (1.0 - progress));
            }
            if (alpha <= 10) {
                message = null;
                return;
            }

            int textWidth = client.font.width(message);
            int x = (client.getWindow().getGuiScaledWidth() - textWidth) / 2;
            int y = client.getWindow().getGuiScaledHeight() - 85;
            // Alpha is in 11..255 here and goes into the top byte over the fixed green RGB.
            int color = (alpha << 24) | 0x55FF55;
            graphics.drawString(client.font, message, x, y, color, true);
        });
    }

    public static void clear() {
        message = null;
        showUntil = 0;
        fadeStart = 0;
    }

    public static void show(Component newMessage) {
        message = newMessage;
        long now = System.currentTimeMillis();
        // A new call replaces any message still showing and restarts both windows.
        fadeStart = now + DISPLAY_TIME;
        showUntil = fadeStart + FADE_TIME;
    }

    private QuickMineHud() {
    }
}
