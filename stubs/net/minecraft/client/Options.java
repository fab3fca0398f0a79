// Stand-in for Minecraft, not the real host.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    public KeyMapping[] keyMappings = new KeyMapping[0];
    private final OptionInstance<Boolean> highContrastBlockOutline = new OptionInstance<>(false);

    public OptionInstance<Boolean> highContrastBlockOutline() {
        return highContrastBlockOutline;
    }
}
