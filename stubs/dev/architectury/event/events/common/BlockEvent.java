// Stand-in for Architectury API, not the real host.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockEvent {
    /** The first listener that interrupts decides; the break goes on when all pass. */
    Event<Break> BREAK = new Event<>(listeners -> (level, pos, state, player, xp) -> {
        for (Break listener : listeners) {
            EventResult result = listener.breakBlock(level, pos, state, player, xp);
            if (result.interruptsFurtherEvaluation()) return result;
        }
        return EventResult.pass();
    });

    interface Break {
        EventResult breakBlock(Level level, BlockPos pos, BlockState state, ServerPlayer player, IntValue xp);
    }
}
