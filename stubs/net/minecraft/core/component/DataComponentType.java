// Stand-in for Minecraft, not the real host.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
