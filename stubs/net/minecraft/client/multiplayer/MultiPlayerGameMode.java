// Stand-in for Minecraft, not the real host.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private final GameType playerMode;

    public MultiPlayerGameMode(GameType playerMode) {
        this.playerMode = playerMode;
    }

    public GameType getPlayerMode() {
        return playerMode;
    }
}
