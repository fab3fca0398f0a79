// Stand-in for Minecraft, not the real host.
package net.minecraft.server.level;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GameMasterBlock;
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
        if (state.isAir() || state.getBlock() instanceof GameMasterBlock && !player.canUseGameMasterBlocks()
                || player.blockActionRestricted(level, pos, player.gameMode())) {
            return false;
        }
        for (BlockEvent.Break listener : BlockEvent.BREAK.listeners()) {
            EventResult result = listener.breakBlock(level, pos, state, player, null);
            if (result.interruptsFurtherEvaluation()) {
                if (result.isFalse()) return false;
                break;
            }
        }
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
