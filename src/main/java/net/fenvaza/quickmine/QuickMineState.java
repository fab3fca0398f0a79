/*
 * Keeps the ids of players whose client last reported QuickMine as on; a false report, remove or
 * clear takes an id out, and isActive is plain membership. The set is concurrent, so calls from
 * different threads need no outside lock.
 */
package net.fenvaza.quickmine;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Server-side activation per player, as the client last sent it. */
public final class QuickMineState {
    private static final Set<UUID> ACTIVE_PLAYERS = ConcurrentHashMap.newKeySet();

    public static boolean isActive(UUID player) {
        return ACTIVE_PLAYERS.contains(player);
    }

    public static void set(UUID player, boolean active) {
        if (active) ACTIVE_PLAYERS.add(player);
        else ACTIVE_PLAYERS.remove(player);
    }

    public static void remove(UUID player) {
        ACTIVE_PLAYERS.remove(player);
    }

    public static void clear() {
        ACTIVE_PLAYERS.clear();
    }

    private QuickMineState() {
    }
}
