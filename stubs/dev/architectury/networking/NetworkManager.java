// Stand-in, not the real Architectury API.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** A loop between the one client and its server: each payload is encoded into a buffer and decoded from it. */
public final class NetworkManager {
    private static final Map<ResourceLocation, Receiver<?>> C2S = new HashMap<>();
    private static final Map<ResourceLocation, Receiver<?>> S2C = new HashMap<>();
    private static final Set<ResourceLocation> S2C_TYPES = new HashSet<>();

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        (side == Side.C2S ? C2S : S2C).put(type.id(), new Receiver<>(codec, receiver));
    }

    public static <T extends CustomPacketPayload> void registerS2CPayloadType(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // Only the id is recorded and the codec is ignored, whereas Architectury registers the
        // codec so the payload can be encoded.
        S2C_TYPES.add(type.id());
    }

    /** True only where the connected server runs mods and registered a receiver for the type. */
    public static boolean canServerReceive(CustomPacketPayload.Type<?> type) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        return connection != null && connection.server().runsMods() && C2S.containsKey(type.id());
    }

    public static void sendToServer(CustomPacketPayload payload) {
        if (!canServerReceive(payload.type())) throw new IllegalStateException("The server cannot receive " + payload.type());
        deliver(C2S.get(payload.type().id()), payload, Minecraft.getInstance().getConnection().player());
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (!S2C_TYPES.contains(payload.type().id())) throw new IllegalStateException("Undeclared payload type " + payload.type());
        Minecraft client = Minecraft.getInstance();
        Receiver<?> receiver = S2C.get(payload.type().id());
        if (receiver != null && client.getConnection() != null && client.getConnection().player() == player) {
            deliver(receiver, payload, client.player);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Receiver<T> receiver, CustomPacketPayload payload, Player player) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        receiver.codec().encode(buffer, (T) payload);
        // The receiver runs inside the send call; over a real connection it runs later, on the
        // other side.
        receiver.receiver().receive(receiver.codec().decode(buffer), new Context(player));
    }

    public enum Side { S2C, C2S }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();

        void queue(Runnable task);
    }

    private record Context(Player getPlayer) implements PacketContext {
        @Override
        public void queue(Runnable task) {
            // Runs the task at once on the calling thread, whereas Architectury queues it for the
            // game thread.
            task.run();
        }
    }

    private record Receiver<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
    }

    private NetworkManager() {
    }
}
