package net.fenvaza.quickmine;

import static com.mojang.blaze3d.platform.InputConstants.KEY_V;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.fenvaza.quickmine.config.QuickMineClientConfig;
import net.fenvaza.quickmine.config.QuickMineConfig;
import net.neoforged.api.distmarker.Dist;

/** Starts the stand-in host and the mod once per run, with the settings in a temporary folder. */
public final class TestHost {
    public static final Minecraft CLIENT = Minecraft.getInstance();
    public static final Path CONFIG;
    public static final List<String> DEFAULT_BLOCKS;

    static {
        try {
            CONFIG = Files.createTempDirectory("quickmine-config");
            System.setProperty("platform.configFolder", CONFIG.toString());
            Main.loadMods(Dist.CLIENT);
            DEFAULT_BLOCKS = QuickMineConfig.getAllowedBlocks();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Default settings, the example world, and its player logged in; V pressed when active. */
    public static ServerPlayer start(boolean runsMods, boolean integrated, boolean active) {
        System.setProperty("platform.configFolder", CONFIG.toString());
        QuickMineConfig.saveSettings(64, false, true, DEFAULT_BLOCKS);
        QuickMineClientConfig.save(true, true, 60);
        CLIENT.setScreen(null);
        CLIENT.options.highContrastBlockOutline().set(false);
        CLIENT.keyPress(KEY_V, false);
        ServerPlayer player = Main.startWorld(runsMods, integrated);
        if (active) {
            CLIENT.keyPress(KEY_V, true);
            CLIENT.tick();
        }
        return player;
    }

    /** Renders a frame and returns the HUD text. */
    public static List<String> frame(Main.Outlines outlines) {
        GuiGraphics graphics = new GuiGraphics();
        CLIENT.renderFrame(outlines, graphics);
        return graphics.drawn;
    }

    private TestHost() {
    }
}
