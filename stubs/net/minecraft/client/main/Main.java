// Stand-in, not the real Minecraft: the launcher of the example.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/** The example: starts the mod, presses V, renders a frame, breaks one ore and prints the result. */
public final class Main {
    public static final List<BlockPos> VEIN = List.of(new BlockPos(0, 62, 0), new BlockPos(1, 62, 0),
            new BlockPos(1, 63, 0), new BlockPos(2, 63, 1), new BlockPos(0, 61, 0));
    /** Touches the vein by a corner only. */
    public static final BlockPos CORNER_ONLY = new BlockPos(-1, 63, -1);

    /**
     * Ignores its arguments and runs one scripted session instead of starting the game.
     */
    public static void main(String[] args) throws Exception {
        Minecraft client = Minecraft.getInstance();
        loadMods(Dist.CLIENT);
        ServerPlayer player = startWorld(true, true);
        client.keyPress(InputConstants.KEY_V, true);
        client.tick();
        client.hitResult = new BlockHitResult(VEIN.get(0));
        Outlines outlines = new Outlines();
        GuiGraphics graphics = new GuiGraphics();
        client.renderFrame(outlines, graphics);
        System.out.println("Preview: " + graphics.drawn + ", " + outlines.drawn.size() + " outlines " + outlines.drawn);
        player.gameMode.destroyBlock(VEIN.get(0));
        System.out.println("Vein left: " + VEIN.stream().filter(pos -> !player.serverLevel().getBlockState(pos).isAir()).toList());
        System.out.println("Inventory: " + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList());
        graphics = new GuiGraphics();
        client.renderFrame(outlines, graphics);
        System.out.println("HUD: " + graphics.drawn);
    }

    /** A server with the coal ore vein in stone; the client logs in as its player, who holds an iron pickaxe. */
    public static ServerPlayer startWorld(boolean runsMods, boolean integrated) {
        MinecraftServer server = new MinecraftServer(runsMods);
        ServerLevel level = server.overworld();
        // Fills a 9 by 9 by 7 block of stone, 567 blocks, with x and z from -4 to 4 and y from 58
        // to 64.
        for (int i = 0; i < 9 * 9 * 7; i++) {
            level.setBlockAndUpdate(new BlockPos(i % 9 - 4, 58 + i / 81, i / 9 % 9 - 4), Blocks.STONE.defaultBlockState());
        }
        Stream.concat(VEIN.stream(), Stream.of(CORNER_ONLY)).forEach(pos -> level.setBlockAndUpdate(pos, Blocks.COAL_ORE.defaultBlockState()));
        ServerPlayer player = new ServerPlayer(server, level, UUID.randomUUID());
        player.setPos(0.5, 65, -2.5);
        player.getInventory().items.set(0, new ItemStack(Items.IRON_PICKAXE));
        Minecraft.getInstance().login(server, player, integrated);
        return player;
    }

    /** Constructs each class of the mod's file marked @Mod for the side, as the loader does. */
    public static void loadMods(Dist dist) throws Exception {
        Path root = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && Arrays.asList(mod.dist()).contains(dist)) type.getConstructor().newInstance();
            }
        }
    }

    /** Keeps the vertices the mod hands over. */
    public static final class Outlines implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return (x, y, z, color) -> drawn.add(x + ", " + y + ", " + z + " " + type + " #" + Integer.toHexString(color));
        }
    }

    private Main() {
    }
}
