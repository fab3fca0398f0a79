/*
 * A payload that carries the server's block cap, tool-protection flag and allowed block ids to the
 * client. current builds it from QuickMineConfig, and allows checks a block against its list.
 */
package net.fenvaza.quickmine.network;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.fenvaza.quickmine.QuickMine;
import net.fenvaza.quickmine.config.QuickMineConfig;

/** The server settings a client previews a vein with. */
public record QuickMinePreviewRules(int maxBlocks, boolean protectTool, List<String> allowedBlocks)
        implements CustomPacketPayload {
    public static final Type<QuickMinePreviewRules> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(QuickMine.MOD_ID, "preview_rules"));
    public static final StreamCodec<FriendlyByteBuf, QuickMinePreviewRules> STREAM_CODEC = StreamCodec.of(
            (buf, rules) -> {
                buf.writeInt(rules.maxBlocks());
                buf.writeBoolean(rules.protectTool());
                // The list travels as one comma-joined string and is parsed again on decode, so
                // entries come back namespaced, and an id that fails to parse makes decoding
                // throw.
                buf.writeUtf(String.join(",", rules.allowedBlocks()));
            },
            buf -> new QuickMinePreviewRules(buf.readInt(), buf.readBoolean(), QuickMineConfig.parseBlockList(buf.readUtf())));

    public static QuickMinePreviewRules current() {
        return new QuickMinePreviewRules(QuickMineConfig.getMaxBlocks(), QuickMineConfig.isProtectTool(),
                QuickMineConfig.getAllowedBlocks());
    }

    public boolean allows(ResourceLocation block) {
        // Compares namespaced strings, the same check as the server's isBlockAllowed.
        return allowedBlocks.contains(block.toString());
    }

    @Override
    public Type<QuickMinePreviewRules> type() {
        return TYPE;
    }
}
