/*
 * Declares the mod's payloads and wires them through Architectury. The client sends its on/off
 * state to the server, which records it in QuickMineState. The server sends the preview rules to
 * each joining player and sends a block count after a break.
 */
package net.fenvaza.quickmine.network;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.fenvaza.quickmine.QuickMine;
import net.fenvaza.quickmine.QuickMineState;

public final class QuickMineNetworking {
    public static final CustomPacketPayload.Type<QuickMineStatePayload> QUICKMINE_STATE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(QuickMine.MOD_ID, "state"));

    public static void register() {
        // The update is queued through the context and keyed by the sender's UUID; false removes
        // the id rather than storing a false entry.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, QUICKMINE_STATE, QuickMineStatePayload.STREAM_CODEC,
                (payload, context) -> context.queue(() -> QuickMineState.set(context.getPlayer().getUUID(), payload.active())));
        // These two server-to-client types are only declared with their codecs; this method
        // registers no receiver for them.
        NetworkManager.registerS2CPayloadType(QuickMinePreviewRules.TYPE, QuickMinePreviewRules.STREAM_CODEC);
        NetworkManager.registerS2CPayloadType(QuickMineResultPayload.TYPE, QuickMineResultPayload.STREAM_CODEC);
        // The rules are read from QuickMineConfig at the moment the player joins.
        PlayerEvent.PLAYER_JOIN.register(player -> NetworkManager.sendToPlayer(player, QuickMinePreviewRules.current()));
    }

    public static void sendState(boolean active) {
        NetworkManager.sendToServer(new QuickMineStatePayload(active));
    }

    public static void sendResult(ServerPlayer player, int blocks) {
        NetworkManager.sendToPlayer(player, new QuickMineResultPayload(blocks));
    }

    public record QuickMineStatePayload(boolean active) implements CustomPacketPayload {
        /**
         * The wire form is one boolean, with no player id; the receiver learns the sender from the
         * packet context.
         */
        public static final StreamCodec<FriendlyByteBuf, QuickMineStatePayload> STREAM_CODEC = StreamCodec.of(
                (buf, payload) -> buf.writeBoolean(payload.active()), buf -> new QuickMineStatePayload(buf.readBoolean()));

        @Override
        public Type<QuickMineStatePayload> type() {
            return QUICKMINE_STATE;
        }
    }

    /** How many blocks one break mined, for the client's HUD. */
    public record QuickMineResultPayload(int blocks) implements CustomPacketPayload {
        public static final Type<QuickMineResultPayload> TYPE =
                new Type<>(ResourceLocation.fromNamespaceAndPath(QuickMine.MOD_ID, "result"));
        public static final StreamCodec<FriendlyByteBuf, QuickMineResultPayload> STREAM_CODEC = StreamCodec.of(
                (buf, payload) -> buf.writeInt(payload.blocks()), buf -> new QuickMineResultPayload(buf.readInt()));

        @Override
        public Type<QuickMineResultPayload> type() {
            return TYPE;
        }
    }

    private QuickMineNetworking() {
    }
}
