package net.fenvaza.quickmine;

import static com.mojang.blaze3d.platform.InputConstants.KEY_V;
import static net.fenvaza.quickmine.TestHost.CLIENT;
import static net.fenvaza.quickmine.TestHost.DEFAULT_BLOCKS;
import static net.fenvaza.quickmine.TestHost.frame;
import static net.fenvaza.quickmine.TestHost.start;
import static net.minecraft.client.main.Main.CORNER_ONLY;
import static net.minecraft.client.main.Main.VEIN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.fenvaza.quickmine.client.KeyBindings;
import net.fenvaza.quickmine.client.QuickMineConfigScreen;
import net.fenvaza.quickmine.client.QuickMineVisualConfigScreen;
import net.fenvaza.quickmine.config.QuickMineClientConfig;
import net.fenvaza.quickmine.config.QuickMineConfig;

class JobsTest {
    private static long mined(ServerPlayer player) {
        return VEIN.stream().filter(pos -> player.serverLevel().getBlockState(pos).isAir()).count();
    }

    private static void press(int widget) {
        ((Button) CLIENT.screen.children().get(widget)).onPress();
    }

    @Test
    void veinMiningBreaksTheVeinAndCollectsItsDrops() {
        ServerPlayer player = start(true, true, true);
        player.gameMode.destroyBlock(VEIN.get(0));
        assertEquals(5, mined(player));
        assertFalse(player.serverLevel().getBlockState(CORNER_ONLY).isAir());
        assertEquals("5 coal", player.getInventory().items.get(1).toString());
        assertEquals(4 * 0.025F, player.getFoodData().getExhaustionLevel(), 1e-6);
        assertTrue(frame(new Main.Outlines()).contains("5 blocks mined"));
    }

    @Test
    void inactivePlayerOrOtherBlockBreaksOneBlock() {
        ServerPlayer player = start(true, true, false);
        player.gameMode.destroyBlock(VEIN.get(0));
        assertEquals(1, mined(player));
        player = start(true, true, true);
        player.serverLevel().setBlockAndUpdate(VEIN.get(0), Blocks.STONE.defaultBlockState());
        player.gameMode.destroyBlock(VEIN.get(0));
        assertEquals(1, mined(player));
    }

    @Test
    void toolProtectionStopsBeforeTheToolBreaks() {
        ServerPlayer player = start(true, true, true);
        player.getMainHandItem().setDamageValue(248);
        player.gameMode.destroyBlock(VEIN.get(0));
        assertEquals(1, mined(player));
        assertEquals("Stopped before your tool breaks", player.actionBarMessages.get(0).getString());

        player = start(true, true, true);
        QuickMineConfig.saveSettings(64, false, false, DEFAULT_BLOCKS);
        player.getMainHandItem().setDamageValue(248);
        player.gameMode.destroyBlock(VEIN.get(0));
        assertEquals(2, mined(player));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void activationSendsStateOnChangeOnlyToServersThatAcceptIt() {
        ServerPlayer player = start(true, true, true);
        assertTrue(QuickMineState.isActive(player.getUUID()));
        assertEquals("QuickMine enabled", CLIENT.player.actionBarMessages.get(0).getString());
        CLIENT.tick();
        assertEquals(1, CLIENT.player.actionBarMessages.size());
        CLIENT.keyPress(KEY_V, false);
        CLIENT.tick();
        assertFalse(QuickMineState.isActive(player.getUUID()));

        QuickMineConfig.saveSettings(64, true, true, DEFAULT_BLOCKS);
        CLIENT.keyPress(KEY_V, true);
        CLIENT.keyPress(KEY_V, false);
        CLIENT.tick();
        CLIENT.tick();
        assertTrue(QuickMineState.isActive(player.getUUID()));
        CLIENT.keyPress(KEY_V, true);
        CLIENT.tick();
        assertFalse(QuickMineState.isActive(player.getUUID()));

        player = start(false, false, true);
        assertFalse(QuickMineState.isActive(player.getUUID()));
        assertTrue(CLIENT.player.actionBarMessages.isEmpty());
    }

    @Test
    void stateIsClearedOnJoinQuitRespawnAndStop() {
        ServerPlayer player = start(true, true, true);
        MinecraftServer server = CLIENT.getConnection().server();
        server.remove(player);
        assertFalse(QuickMineState.isActive(player.getUUID()));
        QuickMineState.set(player.getUUID(), true);
        server.placeNewPlayer(player);
        assertFalse(QuickMineState.isActive(player.getUUID()));
        QuickMineState.set(player.getUUID(), true);
        assertFalse(QuickMineState.isActive(server.respawn(player).getUUID()));
        QuickMineState.set(player.getUUID(), true);
        server.stopServer();
        assertFalse(QuickMineState.isActive(player.getUUID()));
    }

    @Test
    void settingsAreSavedLoadedAndReadByTheHandler() {
        ServerPlayer player = start(true, true, true);
        assertTrue(QuickMineConfig.saveSettings(2, true, false, List.of("minecraft:coal_ore")));
        System.setProperty("platform.configFolder", TestHost.CONFIG.resolve("empty").toString());
        QuickMineConfig.load();
        assertEquals(64, QuickMineConfig.getMaxBlocks());
        assertEquals(DEFAULT_BLOCKS, QuickMineConfig.getAllowedBlocks());
        System.setProperty("platform.configFolder", TestHost.CONFIG.resolve("quickmine.properties").toString());
        assertFalse(QuickMineConfig.saveSettings(9, false, true, DEFAULT_BLOCKS));
        System.setProperty("platform.configFolder", TestHost.CONFIG.toString());
        QuickMineConfig.load();
        assertEquals(List.of(2, true, false, List.of("minecraft:coal_ore")), List.of(QuickMineConfig.getMaxBlocks(),
                QuickMineConfig.isToggleMode(), QuickMineConfig.isProtectTool(), QuickMineConfig.getAllowedBlocks()));
        player.gameMode.destroyBlock(VEIN.get(0));
        assertEquals(2, mined(player));
    }

    @Test
    void configKeyOpensTheConfigScreenWhichSavesOrCancels() {
        start(true, true, false);
        KeyBindings.CONFIG_KEY.setKey(79);
        CLIENT.keyPress(79, true);
        CLIENT.tick();
        assertInstanceOf(QuickMineConfigScreen.class, CLIENT.screen);
        ((EditBox) CLIENT.screen.children().get(0)).setValue("12");
        press(1);
        press(2);
        ((EditBox) CLIENT.screen.children().get(3)).setValue("iron_ore stone");
        press(6);
        assertEquals(64, QuickMineConfig.getMaxBlocks());
        CLIENT.setScreen(new QuickMineConfigScreen(null));
        ((EditBox) CLIENT.screen.children().get(0)).setValue("12");
        press(1);
        press(2);
        ((EditBox) CLIENT.screen.children().get(3)).setValue("iron_ore stone");
        press(5);
        assertNull(CLIENT.screen);
        assertEquals(List.of(12, true, false, List.of("minecraft:iron_ore", "minecraft:stone")), List.of(
                QuickMineConfig.getMaxBlocks(), QuickMineConfig.isToggleMode(), QuickMineConfig.isProtectTool(),
                QuickMineConfig.getAllowedBlocks()));
    }

    @Test
    void visualScreenSavesOrCancels() {
        start(true, true, false);
        QuickMineConfigScreen parent = new QuickMineConfigScreen(null);
        CLIENT.setScreen(parent);
        press(4);
        assertInstanceOf(QuickMineVisualConfigScreen.class, CLIENT.screen);
        press(0);
        press(1);
        press(2);
        press(4);
        assertEquals(parent, CLIENT.screen);
        assertEquals(60, QuickMineClientConfig.outlineOpacity());
        press(4);
        press(0);
        press(1);
        press(2);
        press(3);
        assertEquals(List.of(false, 80, false), List.of(QuickMineClientConfig.showOutline(),
                QuickMineClientConfig.outlineOpacity(), QuickMineClientConfig.showPreviewCount()));
        assertEquals(0xCCFFFFFF, QuickMineClientConfig.outlineColor(false));
    }

    @Test
    void previewOutlinesTheVeinButTheTarget() {
        start(true, true, true);
        CLIENT.hitResult = new BlockHitResult(VEIN.get(0));
        Main.Outlines outlines = new Main.Outlines();
        assertTrue(frame(outlines).contains("5 blocks in the vein"));
        assertEquals(4, outlines.drawn.size());
        assertTrue(outlines.drawn.stream().allMatch(v -> v.type() == RenderType.LINES && v.color() == 0x99FFFFFF));

        CLIENT.options.highContrastBlockOutline().set(true);
        outlines = new Main.Outlines();
        frame(outlines);
        assertEquals(List.of(RenderType.SECONDARY_BLOCK_OUTLINE, 0xFF000000, RenderType.LINES, 0x9955FFFF), List.of(
                outlines.drawn.get(0).type(), outlines.drawn.get(0).color(), outlines.drawn.get(4).type(),
                outlines.drawn.get(4).color()));

        CLIENT.player.getMainHandItem().setDamageValue(247);
        assertTrue(frame(new Main.Outlines()).contains("2 blocks in the vein"));
    }

    @Test
    void hudShowsCountToggleLineAndMinedMessage() {
        ServerPlayer player = start(true, true, false);
        QuickMineConfig.saveSettings(64, true, true, DEFAULT_BLOCKS);
        CLIENT.keyPress(KEY_V, true);
        CLIENT.tick();
        CLIENT.hitResult = new BlockHitResult(CORNER_ONLY);
        assertEquals(List.of("1 block in the vein", "QuickMine active"), frame(new Main.Outlines()));
        player.gameMode.destroyBlock(VEIN.get(0));
        CLIENT.hitResult = null;
        assertEquals(List.of("QuickMine active", "5 blocks mined"), frame(new Main.Outlines()));
    }

    @Test
    void clientTrustsServerRulesOnlyOnThatConnection() {
        start(true, false, true);
        CLIENT.hitResult = new BlockHitResult(VEIN.get(0));
        assertTrue(frame(new Main.Outlines()).contains("5 blocks in the vein"));
        QuickMineConfig.saveSettings(3, false, true, DEFAULT_BLOCKS);
        assertTrue(frame(new Main.Outlines()).contains("5 blocks in the vein"));

        start(true, true, true);
        QuickMineConfig.saveSettings(3, false, true, DEFAULT_BLOCKS);
        CLIENT.hitResult = new BlockHitResult(VEIN.get(0));
        assertTrue(frame(new Main.Outlines()).contains("3 blocks in the vein"));

        start(false, false, true);
        CLIENT.keyPress(KEY_V, true);
        CLIENT.hitResult = new BlockHitResult(VEIN.get(0));
        assertEquals(List.of(), frame(new Main.Outlines()));
    }
}
