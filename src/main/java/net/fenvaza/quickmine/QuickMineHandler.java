/*
 * Replaces a single server-side block break with a breadth-first break of connected blocks of the
 * same type, for players that QuickMineState reports as active. The BREAK listener filters out
 * players who are not active, players already inside a chain, and blocks not allowed by the
 * config. It then runs mineConnectedBlocks and cancels the original event, so the start block is
 * broken inside the loop instead. Inside the loop, each block is broken through the player's game
 * mode, and its new drops go straight into the inventory. Neighbours come from QuickMineScanner.
 * Food exhaustion and a result packet are settled once, after the loop ends.
 */
package net.fenvaza.quickmine;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.fenvaza.quickmine.config.QuickMineConfig;
import net.fenvaza.quickmine.network.QuickMineNetworking;

public final class QuickMineHandler {
    /**
     * Hunger charged for each block beyond the first, which the normal break would have cost
     * anyway.
     */
    private static final float EXHAUSTION_PER_BLOCK = 0.025F;
    /**
     * Players whose chain is in progress; concurrent set because the listener and the loop both
     * touch it.
     */
    private static final Set<UUID> PROCESSING_PLAYERS = ConcurrentHashMap.newKeySet();

    public static void register() {
        BlockEvent.BREAK.register((level, pos, state, player, xp) -> {
            if (level instanceof ServerLevel serverLevel) {
                if (!QuickMineState.isActive(player.getUUID())) return EventResult.pass();
                // destroyBlock below can raise BREAK again for the same player, and this check
                // lets those nested events pass instead of starting a new chain.
                if (PROCESSING_PLAYERS.contains(player.getUUID())) return EventResult.pass();
                if (!QuickMineConfig.isBlockAllowed(BuiltInRegistries.BLOCK.getKey(state.getBlock()))) return EventResult.pass();

                mineConnectedBlocks(serverLevel, pos, state, player);
                // Cancels the vanilla break, because the start block was already destroyed by
                // mineConnectedBlocks.
                return EventResult.interruptFalse();
            }
            return EventResult.pass();
        });
    }

    private static void mineConnectedBlocks(ServerLevel level, BlockPos startPos, BlockState targetState, ServerPlayer player) {
        int maxBlocks = QuickMineConfig.getMaxBlocks();
        Block targetBlock = targetState.getBlock();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        // Holds packed positions of everything ever queued, matching or not, so no position is
        // tested twice.
        Set<Long> visited = new HashSet<>(maxBlocks * 2);

        queue.add(startPos);
        visited.add(startPos.asLong());
        int blocksProcessed = 0;

        // Added before the loop and removed in finally, so an early return or an exception never
        // leaves the player stuck in the set.
        PROCESSING_PLAYERS.add(player.getUUID());
        try {
            // Only blocks actually broken count toward maxBlocks; positions that were skipped or
            // that failed to break cost nothing.
            while (!queue.isEmpty() && blocksProcessed < maxBlocks) {
                BlockPos pos = queue.pollFirst();
                // A non-matching position is dropped without queuing its neighbours, so the chain
                // never passes through other blocks.
                if (!QuickMineScanner.isMatchingBlock(level, pos, targetBlock)) continue;

                ItemStack toolBefore = player.getMainHandItem();
                // Checked before every block, so the chain stops while the tool still has
                // durability left. Creative players are exempt.
                if (QuickMineConfig.isProtectTool() && !player.getAbilities().instabuild
                        && ToolProtection.wouldBreak(toolBefore)) {
                    player.displayClientMessage(Component.translatable("message.quickmine.tool_protected"), true);
                    return;
                }
                // Sampled before the break so that a tool breaking can be detected afterwards by
                // an empty main hand.
                boolean hadDamageableTool = !toolBefore.isEmpty() && toolBefore.isDamageableItem();
                Set<UUID> existingItems = getExistingItemEntities(level, pos);
                boolean broken = player.gameMode.destroyBlock(pos);
                if (!broken) continue;

                // A tool broken by this block ends the chain after its drops are collected and the
                // block is counted.
                boolean toolBroke = hadDamageableTool && player.getMainHandItem().isEmpty();
                collectNewDrops(level, pos, player, existingItems);
                blocksProcessed++;
                if (toolBroke) return;

                QuickMineScanner.enqueueNeighbors(pos, queue, visited);
            }
        } finally {
            PROCESSING_PLAYERS.remove(player.getUUID());
            // The first block counts as the player's normal break. For example, 10 blocks charge 9
            // × 0.025 = 0.225 exhaustion.
            int extraBlocks = Math.max(0, blocksProcessed - 1);
            if (extraBlocks > 0 && !player.getAbilities().instabuild) {
                player.causeFoodExhaustion(extraBlocks * EXHAUSTION_PER_BLOCK);
            }
            // The result is reported only when the chain broke more than the single block the
            // player hit.
            if (blocksProcessed > 1) QuickMineNetworking.sendResult(player, blocksProcessed);
        }
    }

    /**
     * Snapshots item entities near the block before it breaks, so older items lying nearby are not
     * picked up.
     */
    private static Set<UUID> getExistingItemEntities(ServerLevel level, BlockPos pos) {
        // A 1×1×1 box widened by 1.5 on every side, which gives a 4×4×4 area centred on the block.
        AABB area = new AABB(pos).inflate(1.5D);
        Set<UUID> existingItems = new HashSet<>();
        for (ItemEntity itemEntity : level.getEntitiesOfClass(ItemEntity.class, area)) {
            existingItems.add(itemEntity.getUUID());
        }
        return existingItems;
    }

    /**
     * Moves item entities that appeared since the snapshot into the player's inventory, and leaves
     * any overflow on the ground.
     */
    private static void collectNewDrops(ServerLevel level, BlockPos pos, ServerPlayer player, Set<UUID> existingItems) {
        AABB area = new AABB(pos).inflate(1.5D);
        for (ItemEntity itemEntity : level.getEntitiesOfClass(ItemEntity.class, area)) {
            if (existingItems.contains(itemEntity.getUUID())) continue;
            // Inventory.add shrinks the stack it is given, so it works on a copy and then writes
            // what is left back to the entity or discards it.
            ItemStack remaining = itemEntity.getItem().copy();
            player.getInventory().add(remaining);
            if (remaining.isEmpty()) itemEntity.discard();
            else itemEntity.setItem(remaining);
        }
    }

    private QuickMineHandler() {
    }
}
