// Stand-in, not the real Architectury API.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockEvent {
    /**
     * Architectury builds this with EventFactory.createEventResult, which stops at the first
     * result that interrupts; this stub's Event only stores listeners.
     */
    Event<Break> BREAK = new Event<>();

    interface Break {
        EventResult breakBlock(Level level, BlockPos pos, BlockState state, ServerPlayer player, IntValue xp);
    }
}
