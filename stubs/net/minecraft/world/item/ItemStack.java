// Stand-in, not the real Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
        count = 1;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.damage = damage;
        return copy;
    }

    public int getMaxStackSize() {
        // Fixed sizes here; Minecraft reads the max-stack-size component.
        return isDamageableItem() ? 1 : 64;
    }

    public boolean isDamageableItem() {
        return !isEmpty() && item.maxDamage() > 0;
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.maxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        // Only the lower bound is clamped; Minecraft also caps at max damage.
        this.damage = Math.max(0, damage);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        // Only the tool component is served; any other type gives null.
        return type == DataComponents.TOOL && !isEmpty() ? (T) item.tool() : null;
    }

    public boolean canDestroyBlock(BlockState state, Level level, BlockPos pos, Player player) {
        Tool tool = get(DataComponents.TOOL);
        return tool == null || tool.canDestroyBlocksInCreative() || !player.getAbilities().instabuild;
    }

    @Override
    public String toString() {
        return getCount() + " " + item;
    }
}
