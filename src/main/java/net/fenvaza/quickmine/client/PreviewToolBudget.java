/*
 * Simulates tool wear on a private copy of the held stack as a preview walks through blocks, so
 * the preview can stop where real mining would.
 */
package net.fenvaza.quickmine.client;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.fenvaza.quickmine.ToolProtection;

public final class PreviewToolBudget {
    private final ItemStack tool;
    private final boolean creative;
    private final boolean protect;
    private boolean broken;

    public PreviewToolBudget(ItemStack held, boolean creative, boolean protect) {
        // Copied so that simulated damage never touches the player's actual item.
        tool = held.copy();
        this.creative = creative;
        this.protect = protect;
    }

    public boolean canContinue() {
        // Creative mode always continues. Otherwise the preview stops once the tool has broken,
        // or, with protection on, one block before it would break.
        return creative || !broken && (!protect || !ToolProtection.wouldBreak(tool));
    }

    public void acceptBlock(float destroySpeed) {
        // Blocks with destroy speed 0 cost no durability, and neither do non-damageable items.
        if (creative || !tool.isDamageableItem() || destroySpeed == 0.0F) return;

        Tool component = tool.get(DataComponents.TOOL);
        int damage = component == null ? 1 : Math.max(0, component.damagePerBlock());
        // Summed as a long so a large per-block cost cannot overflow int. For example, damage 249
        // of 250 plus 1 gives 250 ≥ 250, so the tool counts as broken, and the damage is stored
        // clamped to 250.
        long nextDamage = (long) tool.getDamageValue() + damage;
        broken = nextDamage >= tool.getMaxDamage();
        tool.setDamageValue((int) Math.min(nextDamage, tool.getMaxDamage()));
    }
}
