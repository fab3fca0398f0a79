// Stand-in for Minecraft, not the real host.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's copy of a server player; the host keeps it in sync, here by sharing its inventory and abilities. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer synced) {
        super(level, synced.getUUID());
        inventory = synced.getInventory();
        abilities = synced.getAbilities();
        gameType = synced.gameMode();
        setPos(synced.position().x, synced.position().y, synced.position().z);
    }
}
