// Stand-in for Architectury API, not the real host.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    Event<ServerState> SERVER_STOPPED = new Event<>();

    interface ServerState {
        void stateChanged(MinecraftServer instance);
    }
}
