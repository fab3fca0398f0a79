// Stand-in, not the real Minecraft.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
