// Stand-in, not the real Architectury API.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    Event<ServerState> SERVER_STOPPED = new Event<>();

    interface ServerState {
        void stateChanged(MinecraftServer instance);
    }
}
