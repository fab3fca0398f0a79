// Stand-in, not the real Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** Tops up stacks of the same item, then fills empty slots, shrinking the stack by what fits. */
    public boolean add(ItemStack stack) {
        for (boolean intoEmpty : new boolean[] { false, true }) {
            for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
                ItemStack held = items.get(slot);
                if (intoEmpty && held.isEmpty()) {
                    held = stack.copy();
                    held.shrink(held.getCount());
                    items.set(slot, held);
                } else if (intoEmpty || held.isEmpty() || held.getItem() != stack.getItem()) {
                    continue;
                }
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }
}
