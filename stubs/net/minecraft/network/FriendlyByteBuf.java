// Stand-in, not the real Minecraft.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    /**
     * Prefixes the byte count as a four-byte int rather than the real VarInt, and puts no limit on
     * the length.
     */
    public FriendlyByteBuf writeUtf(String value) {
        writeInt(ByteBufUtil.utf8Bytes(value));
        source.writeCharSequence(value, StandardCharsets.UTF_8);
        return this;
    }

    public String readUtf() {
        return source.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
    }
}
