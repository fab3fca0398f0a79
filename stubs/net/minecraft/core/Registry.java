// Stand-in, not the real Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    /**
     * Overwrites a duplicate id without complaint, while the real registry throws.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        byKey.put(id, value);
        keys.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return byKey.containsKey(id);
    }
}
