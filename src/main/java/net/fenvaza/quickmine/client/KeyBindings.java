/*
 * Defines the activation key and the config key, and drives them from a client tick handler. Each
 * tick, the handler opens the config screen on request and resets state when the local player
 * object changes. It then works out whether the server accepts the state packet, feeds key input
 * to ActivationState, and sends the result to the server only when it differs from the last sent
 * value. isActive exposes the same ActivationState to other client code.
 */
package net.fenvaza.quickmine.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.fenvaza.quickmine.config.QuickMineConfig;
import net.fenvaza.quickmine.network.QuickMineNetworking;

public final class KeyBindings {
    public static final KeyMapping QUICKMINE_KEY = new KeyMapping(
            "key.quickmine.activate", InputConstants.Type.KEYSYM, InputConstants.KEY_V,
            "key.categories.quickmine");
    /**
     * The key code -1 leaves this key unbound by default.
     */
    public static final KeyMapping CONFIG_KEY = new KeyMapping(
            "key.quickmine.config", InputConstants.Type.KEYSYM, -1,
            "key.categories.quickmine");
    private static final ActivationState ACTIVATION = new ActivationState();
    /**
     * Compared by identity each tick to spot a world change, disconnect or respawn.
     */
    private static LocalPlayer previousPlayer;
    /**
     * The last state acted on, used so a packet and message go out only when the state changes.
     */
    private static boolean sentState;

    public static void registerTickHandler() {
        ClientTickEvent.CLIENT_POST.register(client -> {
            // Drains every queued press, so presses made while a screen is open are discarded
            // rather than replayed later.
            while (CONFIG_KEY.consumeClick()) {
                if (client.player != null && client.screen == null && client.isWindowActive()) {
                    client.setScreen(new QuickMineConfigScreen(null));
                }
            }

            // Runs when the player changes, including to or from null, so activation, HUD text and
            // server rules from an old session do not carry over.
            if (client.player != previousPlayer) {
                ACTIVATION.reset();
                sentState = false;
                previousPlayer = client.player;
                QuickMineHud.clear();
                QuickMineOutlineRenderer.clearServerRules();
            }

            // The server must have a receiver for the state packet, which lets servers without the
            // mod be detected.
            boolean supported = client.player != null && client.getConnection() != null
                    && NetworkManager.canServerReceive(QuickMineNetworking.QUICKMINE_STATE);
            boolean canActivate = supported
                    && client.screen == null
                    && client.isWindowActive()
                    && client.player.isAlive()
                    && !client.player.isSpectator();

            boolean clicked = false;
            // Several presses within one tick collapse into a single click flag.
            while (QUICKMINE_KEY.consumeClick()) {
                clicked = true;
            }

            boolean currentState = ACTIVATION.update(QUICKMINE_KEY.isDown(), clicked, canActivate,
                    QuickMineConfig.isToggleMode());
            if (currentState != sentState) {
                sentState = currentState;
                // Without support, the new state is only recorded, so it is not sent on later
                // ticks either.
                if (supported) {
                    QuickMineNetworking.sendState(currentState);
                    client.player.displayClientMessage(Component.translatable(
                            currentState ? "message.quickmine.enabled" : "message.quickmine.disabled"), true);
                }
            }
        });
    }

    public static boolean isActive() {
        return ACTIVATION.isActive();
    }

    private KeyBindings() {
    }
}
