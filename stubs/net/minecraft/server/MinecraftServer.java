// Stand-in, not the real Minecraft.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** A server that runs no mods announces no mod channels. */
public class MinecraftServer {
    /**
     * A single overworld, with no other dimensions.
     */
    private final ServerLevel overworld = new ServerLevel();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final boolean runsMods;

    public MinecraftServer(boolean runsMods) {
        this.runsMods = runsMods;
    }

    public boolean runsMods() {
        return runsMods;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        if (runsMods) PlayerEvent.PLAYER_JOIN.listeners().forEach(l -> l.join(player));
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
        if (runsMods) PlayerEvent.PLAYER_QUIT.listeners().forEach(l -> l.quit(player));
    }

    /**
     * Always reports a respawn after death, never a return from the End, with the reason KILLED.
     */
    public ServerPlayer respawn(ServerPlayer player) {
        ServerPlayer respawned = new ServerPlayer(this, overworld, player.getUUID());
        players.set(players.indexOf(player), respawned);
        player.discard();
        if (runsMods) PlayerEvent.PLAYER_RESPAWN.listeners().forEach(l -> l.respawn(respawned, false, Entity.RemovalReason.KILLED));
        return respawned;
    }

    public void stopServer() {
        new ArrayList<>(players).forEach(this::remove);
        if (runsMods) LifecycleEvent.SERVER_STOPPED.listeners().forEach(l -> l.stateChanged(this));
    }
}
