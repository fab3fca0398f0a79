/*
 * Reports whether one more block mined with a stack would use up its remaining durability.
 */
package net.fenvaza.quickmine;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;

public final class ToolProtection {
    public static boolean wouldBreak(ItemStack stack) {
        if (!stack.isDamageableItem()) return false;

        Tool tool = stack.get(DataComponents.TOOL);
        // Without a tool component each block costs 1 durability, and a negative per-block cost is
        // clamped to 0, which means the stack never breaks.
        int damage = tool == null ? 1 : Math.max(0, tool.damagePerBlock());
        // With max 250, damage 249 and cost 1, the remaining 1 ≤ 1, so it returns true.
        return damage > 0 && stack.getMaxDamage() - stack.getDamageValue() <= damage;
    }

    private ToolProtection() {
    }
}
