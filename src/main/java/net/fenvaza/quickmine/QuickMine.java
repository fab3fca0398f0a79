/*
 * Sets up the common side when the mod starts: it loads the config, registers networking and the
 * block-break handler, and hooks player and server lifecycle events. Those events call
 * QuickMineState on join, quit and respawn, and clear it when the server stops, so per-player
 * state does not carry over into a new session or a new life.
 */
package net.fenvaza.quickmine;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;

import net.fenvaza.quickmine.config.QuickMineConfig;
import net.fenvaza.quickmine.network.QuickMineNetworking;

public final class QuickMine {
    public static final String MOD_ID = "quickmine";

    /**
     * Loads the config first, so the handler and networking can read settings once events start
     * firing.
     */
    public static void init() {
        QuickMineConfig.load();
        QuickMineNetworking.register();
        QuickMineHandler.register();
        PlayerEvent.PLAYER_JOIN.register(player -> QuickMineState.remove(player.getUUID()));
        PlayerEvent.PLAYER_QUIT.register(player -> QuickMineState.remove(player.getUUID()));
        PlayerEvent.PLAYER_RESPAWN.register((player, conqueredEnd, reason) -> QuickMineState.remove(player.getUUID()));
        LifecycleEvent.SERVER_STOPPED.register(server -> QuickMineState.clear());
    }

    private QuickMine() {
    }
}
