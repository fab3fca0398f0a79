// Stand-in for Minecraft, not the real host.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
