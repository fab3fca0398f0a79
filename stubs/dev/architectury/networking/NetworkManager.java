// Stand-in for Architectury API, not the real host.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** A loop between the one client and its server: each payload is encoded with the sender's codec and decoded with the receiver's. */
public final class NetworkManager {
    private static final Map<ResourceLocation, Receiver<?>> C2S = new HashMap<>();
    private static final Map<ResourceLocation, Receiver<?>> S2C = new HashMap<>();
    private static final Map<ResourceLocation, StreamCodec<? super RegistryFriendlyByteBuf, ?>> S2C_TYPES = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerReceiver(Side side, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
        (side == Side.C2S ? C2S : S2C).put(type.id(), new Receiver<>(codec, receiver));
    }

    public static <T extends CustomPacketPayload> void registerS2CPayloadType(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        S2C_TYPES.put(type.id(), codec);
    }

    /** True only where the connected server runs mods and registered a receiver for the type. */
    public static boolean canServerReceive(CustomPacketPayload.Type<?> type) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        return connection != null && connection.server().runsMods() && C2S.containsKey(type.id());
    }

    public static void sendToServer(CustomPacketPayload payload) {
        if (!canServerReceive(payload.type())) throw new IllegalStateException("The server cannot receive " + payload.type());
        Receiver<?> receiver = C2S.get(payload.type().id());
        deliver(receiver.codec(), receiver, payload, Minecraft.getInstance().getConnection().player());
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, ?> codec = S2C_TYPES.get(payload.type().id());
        if (codec == null) throw new IllegalStateException("Unregistered payload type " + payload.type());
        Minecraft client = Minecraft.getInstance();
        Receiver<?> receiver = S2C.get(payload.type().id());
        if (receiver != null && client.getConnection() != null && client.getConnection().player() == player) {
            deliver(codec, receiver, payload, client.player);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(StreamCodec<? super RegistryFriendlyByteBuf, ?> encoder, Receiver<T> receiver,
            CustomPacketPayload payload, Player player) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ((StreamCodec<? super RegistryFriendlyByteBuf, Object>) encoder).encode(buffer, payload);
        T decoded = receiver.codec().decode(buffer);
        receiver.receiver().receive(decoded, new Context(player));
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
            task.run();
        }
    }

    private record Receiver<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, NetworkReceiver<T> receiver) {
    }

    private NetworkManager() {
    }
}
