// Stand-in, not the real Minecraft.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        // The server argument is ignored here, unlike Minecraft's ServerPlayer, which keeps it.
        super(level, uuid);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level;
    }
}
