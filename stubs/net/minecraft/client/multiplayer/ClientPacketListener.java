// Stand-in, not the real Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record ClientPacketListener(MinecraftServer server, ServerPlayer player) {
}
