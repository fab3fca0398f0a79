/*
 * Finds blocks of the same type connected to a start position. The search is breadth-first over 18
 * neighbours: face and edge neighbours, but not corners. The public findConnectedBlocks builds a
 * matching predicate and hands it to scan. QuickMineHandler reuses isMatchingBlock and
 * enqueueNeighbors in its own break loop, so both follow the same connectivity rules.
 */
package net.fenvaza.quickmine;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class QuickMineScanner {
    public static List<BlockPos> findConnectedBlocks(Level level, BlockPos startPos, BlockState targetState,
                                                     int maxBlocks) {
        // Uses no extra filter and no stop condition, so only maxBlocks and the block type limit
        // the result.
        return findConnectedBlocks(level, startPos, targetState, maxBlocks, pos -> true, () -> true);
    }

    /**
     * canProcess narrows which matching positions are accepted, and canContinue is polled before
     * each step so a caller can stop early.
     */
    public static List<BlockPos> findConnectedBlocks(Level level, BlockPos startPos, BlockState targetState,
                                                     int maxBlocks, Predicate<BlockPos> canProcess,
                                                     BooleanSupplier canContinue) {
        if (maxBlocks <= 0) {
            return List.of();
        }

        Block targetBlock = targetState.getBlock();
        // Matching is checked first, so canProcess only ever sees positions holding the target
        // block.
        return scan(startPos, maxBlocks,
                pos -> isMatchingBlock(level, pos, targetBlock) && canProcess.test(pos),
                canContinue);
    }

    /**
     * Returns accepted positions in breadth-first order, starting at startPos if it is accepted,
     * with at most maxBlocks entries.
     */
    static List<BlockPos> scan(BlockPos startPos, int maxBlocks, Predicate<BlockPos> canProcess,
                               BooleanSupplier canContinue) {
        if (maxBlocks <= 0) {
            return List.of();
        }

        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        Set<Long> visited = new HashSet<>(maxBlocks * 2);
        List<BlockPos> connectedBlocks = new ArrayList<>(maxBlocks);

        queue.add(startPos);
        visited.add(startPos.asLong());

        while (!queue.isEmpty() && connectedBlocks.size() < maxBlocks && canContinue.getAsBoolean()) {
            BlockPos pos = queue.pollFirst();
            // A rejected position adds no neighbours, so the search cannot reach blocks beyond it.
            if (!canProcess.test(pos)) {
                continue;
            }
            connectedBlocks.add(pos);
            enqueueNeighbors(pos, queue, visited);
        }

        return connectedBlocks;
    }

    /**
     * Compares Block rather than BlockState, so different states of one block, such as rotations,
     * still match.
     */
    static boolean isMatchingBlock(Level level, BlockPos pos, Block targetBlock) {
        // Unloaded positions are rejected before their state is read.
        if (!level.isLoaded(pos)) {
            return false;
        }

        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }

        return state.getBlock() == targetBlock;
    }

    /**
     * Adds each unvisited position in the 3×3×3 cube around pos whose offsets sum to at most 2 in
     * absolute value. That leaves 26 − 8 corners = 18 neighbours.
     */
    static void enqueueNeighbors(BlockPos pos, ArrayDeque<BlockPos> queue, Set<Long> visited) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }

                    int distance = Math.abs(x) + Math.abs(y) + Math.abs(z);
                    if (distance > 2) {
                        continue;
                    }

                    BlockPos neighbor = pos.offset(x, y, z);
                    // Set.add returns false for a position seen before, which both marks it and
                    // prevents duplicate queue entries.
                    if (visited.add(neighbor.asLong())) {
                        queue.addLast(neighbor);
                    }
                }
            }
        }
    }

    private QuickMineScanner() {
    }
}
