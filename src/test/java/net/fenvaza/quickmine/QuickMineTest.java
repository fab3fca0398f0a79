/*
 * Drives the mod end to end on a test host. A temporary config folder is set up once, and each
 * test restarts the example world through start with default settings. Tests then press keys, tick
 * the client, render frames or break blocks and check the results. Screen widgets are reached by
 * index, and frame returns the drawn HUD text. The last test calls the scanner, tool check,
 * preview budget and activation logic directly.
 */
package net.fenvaza.quickmine;

import static net.minecraft.client.main.Main.CORNER_ONLY;
import static net.minecraft.client.main.Main.VEIN;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.fenvaza.quickmine.client.ActivationState;
import net.fenvaza.quickmine.client.KeyBindings;
import net.fenvaza.quickmine.client.PreviewToolBudget;
import net.fenvaza.quickmine.client.QuickMineConfigScreen;
import net.fenvaza.quickmine.client.QuickMineVisualConfigScreen;
import net.fenvaza.quickmine.config.QuickMineClientConfig;
import net.fenvaza.quickmine.config.QuickMineConfig;
import net.neoforged.api.distmarker.Dist;

/** Each job through the mod's own start on the stand-in host, then the rules the jobs rest on. */
class QuickMineTest {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static Path config;
    /**
     * Read after mods load from the empty folder, so it holds the default list that save writes
     * back.
     */
    private static List<String> defaultBlocks;
    private static Main.Outlines outlines;

    /** Settings go to a temporary folder. */
    @BeforeAll
    static void startOnce() throws Exception {
        config = Files.createTempDirectory("quickmine");
        // The folder is set before loadMods, so settings read while mods load come from the empty
        // folder.
        useConfig(config);
        Main.loadMods(Dist.CLIENT);
        defaultBlocks = QuickMineConfig.getAllowedBlocks();
    }

    private static void useConfig(Path folder) {
        System.setProperty("platform.configFolder", folder.toString());
    }

    /** Default settings, the example world with its player logged in and V held when active. */
    private static ServerPlayer start(boolean runsMods, boolean integrated, boolean active) {
        useConfig(config);
        // Both config files, the screen, outline contrast and the V key are reset before the world
        // starts, so no test inherits another's state.
        save(64, false, true);
        QuickMineClientConfig.save(true, true, 60);
        CLIENT.setScreen(null);
        CLIENT.options.highContrastBlockOutline().set(false);
        key(false);
        ServerPlayer player = Main.startWorld(runsMods, integrated);
        // The key goes down only once the world has started, so the client has a connection when
        // the press is handled.
        if (active) key(true);
        CLIENT.hitResult = new BlockHitResult(VEIN.get(0));
        return player;
    }

    private static boolean save(int maxBlocks, boolean toggleMode, boolean protectTool) {
        return QuickMineConfig.saveSettings(maxBlocks, toggleMode, protectTool, defaultBlocks);
    }

    private static void key(boolean down) {
        // 86 is V; the tick after each change lets the tick handler see it.
        CLIENT.keyPress(86, down);
        CLIENT.tick();
    }

    /** Renders a frame, keeping its outlines, and returns the HUD text. */
    private static List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        outlines = new Main.Outlines();
        CLIENT.renderFrame(outlines, graphics);
        return graphics.drawn;
    }

    private static long mineFromStart(ServerPlayer player) {
        player.gameMode.destroyBlock(VEIN.get(0));
        // The count includes the block broken directly.
        return VEIN.stream().filter(pos -> player.serverLevel().getBlockState(pos).isAir()).count();
    }

    private static List<Object> settings() {
        return List.of(QuickMineConfig.getMaxBlocks(), QuickMineConfig.isToggleMode(), QuickMineConfig.isProtectTool(),
                QuickMineConfig.getAllowedBlocks());
    }

    private static void press(int widget) {
        ((Button) CLIENT.screen.children().get(widget)).onPress();
    }

    private static void type(int widget, String text) {
        ((EditBox) CLIENT.screen.children().get(widget)).setValue(text);
    }

    private static String screenNotice() {
        GuiGraphics graphics = new GuiGraphics();
        CLIENT.screen.render(graphics, 0, 0, 0);
        // The notice is the last text the screen draws.
        return graphics.drawn.get(graphics.drawn.size() - 1);
    }

    @Test
    void veinMining() {
        ServerPlayer player = start(true, true, true);
        // With the key held, one break clears all five vein blocks and leaves CORNER_ONLY
        // standing.
        assertEquals(5, mineFromStart(player));
        assertFalse(player.serverLevel().getBlockState(CORNER_ONLY).isAir());
        assertEquals("5 coal", player.getInventory().items.get(1).toString());
        assertEquals(0.1F, player.getFoodData().getExhaustionLevel(), 1e-6);

        assertEquals(1, mineFromStart(start(true, true, false)));
        player = start(true, true, true);
        // A stone start block, not on the allowed list, breaks alone.
        player.serverLevel().setBlockAndUpdate(VEIN.get(0), Blocks.STONE.defaultBlockState());
        assertEquals(1, mineFromStart(player));
    }

    @Test
    void toolProtection() {
        ServerPlayer player = start(true, true, true);
        // An iron pickaxe has 250 durability, so damage 248 leaves 2 uses; with protection on,
        // mining stops after one block, before the next would break the tool.
        player.getMainHandItem().setDamageValue(248);
        assertEquals(1, mineFromStart(player));
        assertEquals("Stopped to save your tool", player.actionBarMessages.get(0).getString());

        player = start(true, true, true);
        // Saved after start and applied at once: without protection the tool mines two blocks and
        // breaks.
        save(64, false, false);
        player.getMainHandItem().setDamageValue(248);
        assertEquals(2, mineFromStart(player));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void activation() {
        ServerPlayer player = start(true, true, true);
        assertTrue(QuickMineState.isActive(player.getUUID()));
        // A tick with the key still down sends no second change, as the two messages show.
        CLIENT.tick();
        key(false);
        assertFalse(QuickMineState.isActive(player.getUUID()));
        assertEquals("[QuickMine enabled, QuickMine disabled]", CLIENT.player.actionBarMessages.toString());

        // In toggle mode a press flips the state and a release leaves it.
        save(64, true, true);
        key(true);
        key(false);
        assertTrue(QuickMineState.isActive(player.getUUID()));
        key(true);
        assertFalse(QuickMineState.isActive(player.getUUID()));

        // On a server without mods nothing reaches the server and no message shows.
        player = start(false, false, true);
        assertFalse(QuickMineState.isActive(player.getUUID()));
        assertTrue(CLIENT.player.actionBarMessages.isEmpty());
    }

    @Test
    void stateCleanUp() {
        ServerPlayer player = start(true, true, true);
        MinecraftServer server = CLIENT.getConnection().server();
        // Removing, placing and respawning the player and stopping the server must each clear the
        // stored activation.
        for (Runnable event : new Runnable[] {() -> server.remove(player), () -> server.placeNewPlayer(player),
                () -> server.respawn(player), server::stopServer}) {
            QuickMineState.set(player.getUUID(), true);
            event.run();
            assertFalse(QuickMineState.isActive(player.getUUID()));
        }
    }

    @Test
    void serverSettings() {
        ServerPlayer player = start(true, true, true);
        assertTrue(QuickMineConfig.saveSettings(2, true, false, List.of("minecraft:coal_ore")));
        // A missing folder gives empty properties, so load sets every default rather than keeping
        // the saved cap of 2.
        useConfig(config.resolve("missing"));
        QuickMineConfig.load();
        assertEquals(List.of(64, false, true, defaultBlocks), settings());
        // With a regular file as the config folder, creating the parent directory fails, so the
        // save returns false and the file is left alone.
        useConfig(config.resolve("quickmine.properties"));
        assertFalse(save(9, false, true));
        useConfig(config);
        QuickMineConfig.load();
        assertEquals(List.of(2, true, false, List.of("minecraft:coal_ore")), settings());
        assertEquals(2, mineFromStart(player));
    }

    @Test
    void configScreen() {
        start(true, true, false);
        // 79 becomes the config key. Only the second round's edits survive, so button 6 closes
        // without saving and button 5 saves.
        KeyBindings.CONFIG_KEY.setKey(79);
        for (int button : new int[] {6, 5}) {
            CLIENT.keyPress(79, true);
            CLIENT.keyPress(79, false);
            CLIENT.tick();
            assertInstanceOf(QuickMineConfigScreen.class, CLIENT.screen);
            type(0, "12");
            press(1);
            press(2);
            type(3, "iron_ore stone");
            press(button);
            assertNull(CLIENT.screen);
        }
        assertEquals(List.of(12, true, false, List.of("minecraft:iron_ore", "minecraft:stone")), settings());
    }

    @Test
    void configScreenErrors() {
        start(true, true, false);
        CLIENT.setScreen(new QuickMineConfigScreen(null));
        // Text that is not a number, and caps outside 1 to 256, give the same notice.
        for (String max : new String[] {"x", "0", "257"}) {
            type(0, max);
            press(5);
            assertEquals("Max blocks: 1 to 256", screenNotice());
        }
        type(0, "8");
        type(3, "Stone");
        press(5);
        assertEquals("Malformed block id", screenNotice());
        // A well-formed id that names no block gets its own notice.
        type(3, "nope");
        press(5);
        assertEquals("Unknown block: minecraft:nope", screenNotice());
        useConfig(config.resolve("quickmine.properties"));
        type(3, "stone");
        press(5);
        assertEquals("Could not save", screenNotice());

        // On a non-integrated server the cap box takes no typing, widgets 2 and 3 are disabled and
        // widget 1 stays active.
        start(true, false, false);
        CLIENT.setScreen(new QuickMineConfigScreen(null));
        assertFalse(((EditBox) CLIENT.screen.children().get(0)).charTyped('1', 0));
        assertFalse(CLIENT.screen.children().get(2).active || CLIENT.screen.children().get(3).active);
        assertTrue(CLIENT.screen.children().get(1).active);
        assertEquals("The server controls these", screenNotice());
    }

    @Test
    void visualScreen() {
        start(true, true, false);
        QuickMineClientConfig.save(true, true, 100);
        QuickMineConfigScreen parent = new QuickMineConfigScreen(null);
        CLIENT.setScreen(parent);
        press(4);
        // From 100 the opacity button wraps to 20.
        press(1);
        assertEquals("Outline opacity: 20%", CLIENT.screen.children().get(1).getMessage().getString());
        // Going back leaves the saved opacity at 100, so edits apply only through button 3.
        press(4);
        assertEquals(parent, CLIENT.screen);
        assertEquals(100, QuickMineClientConfig.outlineOpacity());
        QuickMineClientConfig.save(true, true, 35);
        CLIENT.setScreen(new QuickMineVisualConfigScreen(parent));
        press(0);
        press(1);
        press(2);
        press(3);
        assertEquals(List.of(false, 40, false), List.of(QuickMineClientConfig.showOutline(),
                QuickMineClientConfig.outlineOpacity(), QuickMineClientConfig.showPreviewCount()));
        // 40 percent gives round(102.0) = 102, alpha 0x66.
        assertEquals(0x66FFFFFF, QuickMineClientConfig.outlineColor(false));
    }

    @Test
    void preview() {
        start(true, true, true);
        assertEquals(List.of("5 blocks in the vein"), frame());
        assertEquals(4, outlines.drawn.size());
        assertTrue(outlines.drawn.get(0).endsWith("LINES #99ffffff"));
        CLIENT.options.highContrastBlockOutline().set(true);
        frame();
        assertTrue(outlines.drawn.get(0).endsWith("SECONDARY_BLOCK_OUTLINE #ff000000"));
        assertTrue(outlines.drawn.get(4).endsWith("LINES #9955ffff"));
        // Damage 247 leaves 3 uses, so the preview stops at 2 blocks and keeps one use, as the
        // server does.
        CLIENT.player.getMainHandItem().setDamageValue(247);
        assertEquals(List.of("2 blocks in the vein"), frame());
    }

    @Test
    void hud() {
        ServerPlayer player = start(true, true, false);
        save(64, true, true);
        key(true);
        // Toggle mode keeps QuickMine on after the press, and the corner block previews as a vein
        // of one.
        CLIENT.hitResult = new BlockHitResult(CORNER_ONLY);
        assertEquals(List.of("1 block in the vein", "QuickMine active"), frame());
        mineFromStart(player);
        CLIENT.hitResult = null;
        // With nothing targeted, the HUD shows the active line and the count the server sent for
        // the last break.
        assertEquals(List.of("QuickMine active", "5 blocks mined"), frame());
    }

    @Test
    void rulesSync() {
        // On a non-integrated server the preview keeps the cap of 5 received on join; on the
        // integrated one the new cap of 3 applies at once.
        start(true, false, true);
        save(3, false, true);
        assertEquals(List.of("5 blocks in the vein"), frame());
        start(true, true, true);
        save(3, false, true);
        assertEquals(List.of("3 blocks in the vein"), frame());
        start(false, false, true);
        assertEquals(List.of(), frame());
    }

    @Test
    void scanToolWearAndActivationRules() {
        assertEquals(List.of(), QuickMineScanner.scan(new BlockPos(0, 64, 0), 0, pos -> true, () -> true));
        assertFalse(ToolProtection.wouldBreak(new ItemStack(Items.COAL)));
        assertFalse(ToolProtection.wouldBreak(new ItemStack(new Item("shears", 1, new Tool(0, true)))));
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        pickaxe.setDamageValue(248);
        PreviewToolBudget budget = new PreviewToolBudget(pickaxe, false, false);
        budget.acceptBlock(0.0F);
        budget.acceptBlock(3.0F);
        assertTrue(budget.canContinue());
        budget.acceptBlock(3.0F);
        assertFalse(budget.canContinue());
        assertTrue(new PreviewToolBudget(pickaxe, true, true).canContinue());

        ActivationState toggle = new ActivationState();
        // In toggle mode a click turns it on, and without canActivate it goes off whatever the key
        // does.
        assertTrue(toggle.update(false, true, true, true));
        assertFalse(toggle.update(true, false, false, true));
    }
}
