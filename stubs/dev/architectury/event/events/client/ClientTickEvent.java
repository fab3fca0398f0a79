// Stand-in, not the real Architectury API.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>();

    interface Client {
        void tick(Minecraft instance);
    }
}
