// Stand-in for Architectury API, not the real host.
package dev.architectury.registry.client.keymappings;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraft.client.Minecraft;

public final class KeyMappingRegistry {
    public static void register(KeyMapping mapping) {
        Options options = Minecraft.getInstance().options;
        options.keyMappings = Arrays.copyOf(options.keyMappings, options.keyMappings.length + 1);
        options.keyMappings[options.keyMappings.length - 1] = mapping;
    }

    private KeyMappingRegistry() {
    }
}
