// Stand-in, not the real Minecraft.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean hideGui;
    /**
     * A growable list in this stub, while the real field is an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final OptionInstance<Boolean> highContrastBlockOutline = new OptionInstance<>(false);

    public OptionInstance<Boolean> highContrastBlockOutline() {
        return highContrastBlockOutline;
    }
}
