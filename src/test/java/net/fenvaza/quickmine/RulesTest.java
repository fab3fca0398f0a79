package net.fenvaza.quickmine;

import static net.fenvaza.quickmine.TestHost.CLIENT;
import static net.fenvaza.quickmine.TestHost.start;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Tool;
import net.fenvaza.quickmine.client.ActivationState;
import net.fenvaza.quickmine.client.PreviewToolBudget;
import net.fenvaza.quickmine.client.QuickMineConfigScreen;
import net.fenvaza.quickmine.client.QuickMineVisualConfigScreen;
import net.fenvaza.quickmine.config.QuickMineClientConfig;
import net.fenvaza.quickmine.config.QuickMineConfig;

class RulesTest {
    private static ItemStack pickaxe(int damage) {
        ItemStack stack = new ItemStack(Items.IRON_PICKAXE);
        stack.setDamageValue(damage);
        return stack;
    }

    @Test
    void scannerHonoursLimitNeighboursAndStop() {
        BlockPos origin = new BlockPos(0, 64, 0);
        assertEquals(List.of(), QuickMineScanner.scan(origin, 0, pos -> true, () -> true));
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        QuickMineScanner.enqueueNeighbors(origin, queue, new HashSet<>());
        assertEquals(18, queue.size());
        assertFalse(queue.contains(new BlockPos(1, 65, 1)));
        int[] steps = {0};
        assertEquals(2, QuickMineScanner.scan(origin, 10, pos -> true, () -> steps[0]++ < 2).size());
    }

    @Test
    void toolWearRules() {
        assertTrue(ToolProtection.wouldBreak(pickaxe(249)));
        assertFalse(ToolProtection.wouldBreak(pickaxe(248)));
        assertFalse(ToolProtection.wouldBreak(new ItemStack(Items.COAL)));
        assertFalse(ToolProtection.wouldBreak(new ItemStack(new Item("shears", 1, new Tool(0, true)))));

        PreviewToolBudget budget = new PreviewToolBudget(pickaxe(248), false, false);
        budget.acceptBlock(0.0F);
        budget.acceptBlock(3.0F);
        assertTrue(budget.canContinue());
        budget.acceptBlock(3.0F);
        assertFalse(budget.canContinue());
        assertFalse(new PreviewToolBudget(pickaxe(249), false, true).canContinue());
        assertTrue(new PreviewToolBudget(pickaxe(249), true, true).canContinue());
    }

    @Test
    void blockListAndActivationRules() {
        assertEquals(List.of("minecraft:stone", "mod:ore"), QuickMineConfig.parseBlockList(" stone,mod:ore\n"));
        assertThrows(IllegalArgumentException.class, () -> QuickMineConfig.parseBlockList("coal_ore Stone"));
        assertThrows(IllegalArgumentException.class, () -> QuickMineConfig.parseBlockList("a:b:c"));

        ActivationState hold = new ActivationState();
        assertTrue(hold.update(true, true, true, false));
        assertFalse(hold.update(false, false, true, false));
        ActivationState toggle = new ActivationState();
        assertTrue(toggle.update(false, true, true, true));
        assertTrue(toggle.update(false, false, true, true));
        assertFalse(toggle.update(true, false, false, true));
    }

    @Test
    void configScreenRejectsBadInputAndLocksServerFields() {
        start(true, true, false);
        CLIENT.setScreen(new QuickMineConfigScreen(null));
        for (String[] input : new String[][] {{"x", "stone", "Max blocks must be 1 to 256"},
                {"0", "stone", "Max blocks must be 1 to 256"}, {"257", "stone", "Max blocks must be 1 to 256"},
                {"8", "Stone", "Malformed block id in the list"}, {"8", "nope", "Unknown block: minecraft:nope"}}) {
            ((EditBox) CLIENT.screen.children().get(0)).setValue(input[0]);
            ((EditBox) CLIENT.screen.children().get(3)).setValue(input[1]);
            ((Button) CLIENT.screen.children().get(5)).onPress();
            GuiGraphics graphics = new GuiGraphics();
            CLIENT.screen.render(graphics, 0, 0, 0);
            assertEquals(input[2], graphics.drawn.get(graphics.drawn.size() - 1));
        }
        assertEquals(64, QuickMineConfig.getMaxBlocks());

        start(true, false, false);
        CLIENT.setScreen(new QuickMineConfigScreen(null));
        assertFalse(((EditBox) CLIENT.screen.children().get(0)).charTyped('1', 0));
        assertFalse(CLIENT.screen.children().get(2).active || CLIENT.screen.children().get(3).active);
        assertTrue(CLIENT.screen.children().get(1).active);
    }

    @Test
    void opacityCyclesInSteps() {
        start(true, true, false);
        for (int[] step : new int[][] {{100, 20}, {35, 40}}) {
            QuickMineClientConfig.save(true, true, step[0]);
            CLIENT.setScreen(new QuickMineVisualConfigScreen(null));
            ((Button) CLIENT.screen.children().get(1)).onPress();
            assertEquals("Outline opacity: " + step[1] + "%", CLIENT.screen.children().get(1).getMessage().getString());
        }
    }
}
