// Stand-in, not the real Minecraft.
package net.minecraft.server.level;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Fires BlockEvent.BREAK; unless a listener interrupts, the block goes, the tool wears and the item drops. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        if (BlockEvent.BREAK.listeners().stream().map(listener -> listener.breakBlock(level, pos, state, player, null))
                .filter(EventResult::interruptsFurtherEvaluation).findFirst().map(EventResult::isFalse).orElse(false)) {
            return false;
        }
        // Unlike Minecraft, no game-mode, game-master-block or held-tool checks run first, no food
        // exhaustion is added, and the drop below ignores the tool and loot tables.
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        if (player.getAbilities().instabuild) return true;

        ItemStack tool = player.getMainHandItem();
        if (tool.isDamageableItem() && state.getDestroySpeed(level, pos) != 0.0F) {
            Tool component = tool.get(DataComponents.TOOL);
            tool.setDamageValue(tool.getDamageValue() + (component == null ? 1 : component.damagePerBlock()));
            if (tool.getDamageValue() >= tool.getMaxDamage()) tool.shrink(1);
        }
        if (state.getBlock().asItem() != null) {
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    new ItemStack(state.getBlock().asItem())));
        }
        return true;
    }
}
