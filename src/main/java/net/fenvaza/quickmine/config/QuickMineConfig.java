/*
 * Holds the server's vein-mining settings in static fields: block cap, toggle mode, tool
 * protection and the allowed block ids. load fills them from quickmine.properties under the
 * platform config folder, and saveSettings writes that file and then loads it again.
 * parseBlockList puts every id into its namespaced form and is also used when preview rules are
 * decoded. read and store are package-level helpers that QuickMineClientConfig uses for its own
 * file.
 */
package net.fenvaza.quickmine.config;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.resources.ResourceLocation;

/** Server settings, kept in quickmine.properties in the config folder. */
public final class QuickMineConfig {
    private static final String FILE = "quickmine.properties";
    /**
     * Run through parseBlockList, so each default is held as "minecraft:..." text, the form
     * isBlockAllowed compares.
     */
    private static final List<String> DEFAULT_BLOCKS = parseBlockList("coal_ore deepslate_coal_ore iron_ore "
            + "deepslate_iron_ore copper_ore deepslate_copper_ore gold_ore deepslate_gold_ore nether_gold_ore redstone_ore "
            + "deepslate_redstone_ore emerald_ore deepslate_emerald_ore lapis_ore deepslate_lapis_ore diamond_ore "
            + "deepslate_diamond_ore nether_quartz_ore");
    private static int maxBlocks = 64;
    private static boolean toggleMode = false;
    private static boolean protectTool = true;
    private static List<String> allowedBlocks = DEFAULT_BLOCKS;

    /** A missing or unreadable file leaves the defaults. */
    public static void load() {
        try {
            Properties properties = read(FILE);
            // The list is parsed into a local before any field changes, and parseInt throws before
            // any assignment, so a bad id or number leaves every setting as it was.
            List<String> blocks = parseBlockList(properties.getProperty("allowedBlocks", String.join(",", DEFAULT_BLOCKS)));
            maxBlocks = Integer.parseInt(properties.getProperty("maxBlocks", "64"));
            // With no default, a missing key gives null, which parseBoolean reads as false.
            toggleMode = Boolean.parseBoolean(properties.getProperty("toggleMode"));
            protectTool = Boolean.parseBoolean(properties.getProperty("protectTool", "true"));
            allowedBlocks = blocks;
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("[quickmine] Default settings kept: " + e);
        }
    }

    public static int getMaxBlocks() {
        return maxBlocks;
    }

    public static boolean isToggleMode() {
        return toggleMode;
    }

    public static boolean isProtectTool() {
        return protectTool;
    }

    public static List<String> getAllowedBlocks() {
        return allowedBlocks;
    }

    public static boolean isBlockAllowed(ResourceLocation block) {
        // Compares whole namespaced strings, so entries must have the form parseBlockList
        // produces.
        return allowedBlocks.contains(block.toString());
    }

    /** Splits on commas and white space; "stone" comes back as "minecraft:stone". */
    public static List<String> parseBlockList(String text) {
        List<String> blocks = new ArrayList<>();
        // Splits on runs of commas and white space; a leading separator or blank text yields an
        // empty token, which is skipped. Example: " stone,iron_ore" gives minecraft:stone and
        // minecraft:iron_ore, and "" gives an empty list.
        for (String token : text.split("[,\\s]+")) {
            if (token.isEmpty()) continue;
            ResourceLocation id = ResourceLocation.tryParse(token);
            // tryParse gives null for a token an id cannot hold, such as one with upper case, and
            // then the whole list is refused.
            if (id == null) throw new IllegalArgumentException("Malformed block id: " + token);
            blocks.add(id.toString());
        }
        // The result is unmodifiable.
        return List.copyOf(blocks);
    }

    /** False, with the settings unchanged, when the file cannot be written. */
    public static boolean saveSettings(int newMaxBlocks, boolean newToggleMode, boolean newProtectTool, List<String> newAllowedBlocks) {
        Properties properties = new Properties();
        properties.setProperty("maxBlocks", Integer.toString(newMaxBlocks));
        properties.setProperty("toggleMode", Boolean.toString(newToggleMode));
        properties.setProperty("protectTool", Boolean.toString(newProtectTool));
        properties.setProperty("allowedBlocks", String.join(",", newAllowedBlocks));
        if (!store(properties, FILE)) return false;
        // Reloading gives the saved values the same parsing as at startup.
        load();
        return true;
    }

    /** Empty when the file in the config folder does not exist yet. */
    static Properties read(String name) throws IOException {
        Path file = Platform.getConfigFolder().resolve(name);
        Properties properties = new Properties();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            }
        }
        return properties;
    }

    static boolean store(Properties properties, String name) {
        Path file = Platform.getConfigFolder().resolve(name);
        try {
            // Creates the config folder when absent; an IOException from this step or from the
            // write is reported only as false.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                properties.store(writer, null);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private QuickMineConfig() {
    }
}
