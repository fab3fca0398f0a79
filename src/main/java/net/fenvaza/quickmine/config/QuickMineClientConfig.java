/*
 * Holds the client's outline and preview-count preferences in static fields. They are read from a
 * properties file in the config folder when the class is first used, and read again after each
 * successful save. Reading and writing go through QuickMineConfig.read and store, and outlineColor
 * turns the opacity percent into an ARGB colour.
 */
package net.fenvaza.quickmine.config;

import java.io.IOException;
import java.util.Properties;

/** Client visual preferences, in quickmine-client.properties. */
public final class QuickMineClientConfig {
    private static final String FILE = "quickmine-client.properties";
    private static final int OUTLINE_RGB = 0xFFFFFF;
    private static final int HIGH_CONTRAST_OUTLINE_RGB = 0x55FFFF;
    private static boolean showOutline = true;
    private static boolean showPreviewCount = true;
    private static int outlineOpacity = 60;

    static {
        load();
    }

    private static void load() {
        try {
            Properties properties = QuickMineConfig.read(FILE);
            // A non-numeric opacity throws NumberFormatException, an IllegalArgumentException,
            // before any field changes; parseBoolean never throws and reads anything but "true" in
            // any case as false.
            outlineOpacity = Integer.parseInt(properties.getProperty("outlineOpacity", "60"));
            showOutline = Boolean.parseBoolean(properties.getProperty("showOutline", "true"));
            showPreviewCount = Boolean.parseBoolean(properties.getProperty("showPreviewCount", "true"));
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("[quickmine] Default visual settings kept: " + e);
        }
    }

    public static boolean showOutline() {
        return showOutline;
    }

    public static boolean showPreviewCount() {
        return showPreviewCount;
    }

    /** Percent, 20 to 100. */
    public static int outlineOpacity() {
        return outlineOpacity;
    }

    /** ARGB; the alpha byte comes from the opacity percent. */
    public static int outlineColor(boolean highContrast) {
        // Example: 60 percent gives 60 * 255 / 100 = 153.0, alpha 0x99, so the colour is
        // 0x99FFFFFF; float division lets Math.round see the fraction.
        int alpha = Math.round(outlineOpacity * 255 / 100.0F);
        return alpha << 24 | (highContrast ? HIGH_CONTRAST_OUTLINE_RGB : OUTLINE_RGB);
    }

    /** False, with the preferences unchanged, when the file cannot be written. */
    public static boolean save(boolean newShowOutline, boolean newShowPreviewCount, int newOutlineOpacity) {
        Properties properties = new Properties();
        properties.setProperty("showOutline", Boolean.toString(newShowOutline));
        properties.setProperty("showPreviewCount", Boolean.toString(newShowPreviewCount));
        properties.setProperty("outlineOpacity", Integer.toString(newOutlineOpacity));
        if (!QuickMineConfig.store(properties, FILE)) return false;
        // Rereading the file just written is what updates the fields, so they change only after a
        // successful write.
        load();
        return true;
    }

    private QuickMineClientConfig() {
    }
}
