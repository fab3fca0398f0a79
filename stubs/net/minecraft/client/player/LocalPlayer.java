// Stand-in, not the real Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's copy of a server player, here sharing its inventory and abilities. */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer synced) {
        super(level, synced.getUUID());
        inventory = synced.getInventory();
        abilities = synced.getAbilities();
        gameType = synced.gameMode();
    }
}
