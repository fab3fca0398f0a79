// Stand-in, not the real Minecraft.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
