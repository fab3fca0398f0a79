/*
 * Registers the client's receivers for two server-to-client payloads. Each handler is queued
 * through the network context instead of running in place. Preview rules go to
 * QuickMineOutlineRenderer, and a mining result is shown through QuickMineHud as a translated
 * count of mined blocks.
 */
package net.fenvaza.quickmine.client;

import dev.architectury.networking.NetworkManager;

import net.minecraft.network.chat.Component;
import net.fenvaza.quickmine.network.QuickMineNetworking;
import net.fenvaza.quickmine.network.QuickMinePreviewRules;

public final class QuickMineClientNetworking {
    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, QuickMinePreviewRules.TYPE,
                QuickMinePreviewRules.STREAM_CODEC,
                (payload, context) -> context.queue(() -> QuickMineOutlineRenderer.receiveRules(payload)));
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, QuickMineNetworking.QuickMineResultPayload.TYPE,
                QuickMineNetworking.QuickMineResultPayload.STREAM_CODEC,
                (payload, context) -> context.queue(() -> QuickMineHud.show(Component.translatable(
                        "message.quickmine.blocks_mined", payload.blocks()))));
    }

    private QuickMineClientNetworking() {
    }
}
